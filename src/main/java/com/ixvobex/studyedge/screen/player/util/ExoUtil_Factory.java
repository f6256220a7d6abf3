/*
 * Holds nine providers for the pieces ExoUtil is constructed from: context, ExoPlayer renderers,
 * track selection, load control, bandwidth metering, audio attributes, media source and data
 * source factories, and a text format. Nothing is built when the factory is created; get() pulls
 * one value from each provider and hands all nine to newInstance, which calls ExoUtil's
 * constructor. The static create method builds the same factory as the constructor, and
 * newInstance lets code that already holds the nine objects skip the providers.
 */
package com.ixvobex.studyedge.screen.player.util;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoUtil_Factory implements Factory<ExoUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultRenderersFactory> renderersFactoryProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<LoadControl> loadControlProvider;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  private final Provider<AudioAttributes> audioAttributesParamProvider;

  private final Provider<ProgressiveMediaSource.Factory> factoryProvider;

  private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  private final Provider<Format> textFormatProvider;

  /**
   * Only stores the providers and calls none of them, so no player component is created until
   * get() runs.
   */
  public ExoUtil_Factory(Provider<Context> contextProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<LoadControl> loadControlProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<AudioAttributes> audioAttributesParamProvider,
      Provider<ProgressiveMediaSource.Factory> factoryProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<Format> textFormatProvider) {
    this.contextProvider = contextProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.loadControlProvider = loadControlProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.audioAttributesParamProvider = audioAttributesParamProvider;
    this.factoryProvider = factoryProvider;
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
    this.textFormatProvider = textFormatProvider;
  }

  @Override
  public ExoUtil get() {
    // Providers are called left to right in argument order, each once per get(); if one throws,
    // the later ones are not called and no ExoUtil is built.
    return newInstance(contextProvider.get(), renderersFactoryProvider.get(), trackSelectorProvider.get(), loadControlProvider.get(), bandwidthMeterProvider.get(), audioAttributesParamProvider.get(), factoryProvider.get(), defaultDataSourceFactoryProvider.get(), textFormatProvider.get());
  }

  /**
   * Produces the same factory as the constructor; offered as a static method so callers need not
   * name the constructor.
   */
  public static ExoUtil_Factory create(Provider<Context> contextProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<LoadControl> loadControlProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<AudioAttributes> audioAttributesParamProvider,
      Provider<ProgressiveMediaSource.Factory> factoryProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<Format> textFormatProvider) {
    return new ExoUtil_Factory(contextProvider, renderersFactoryProvider, trackSelectorProvider, loadControlProvider, bandwidthMeterProvider, audioAttributesParamProvider, factoryProvider, defaultDataSourceFactoryProvider, textFormatProvider);
  }

  /**
   * Argument order mirrors ExoUtil's constructor; because every parameter has a distinct type,
   * passing arguments in the wrong order does not compile.
   */
  public static ExoUtil newInstance(Context context, DefaultRenderersFactory renderersFactory,
      DefaultTrackSelector trackSelector, LoadControl loadControl,
      DefaultBandwidthMeter bandwidthMeter, AudioAttributes audioAttributesParam,
      ProgressiveMediaSource.Factory factory, DefaultDataSourceFactory defaultDataSourceFactory,
      Format textFormat) {
    return new ExoUtil(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, audioAttributesParam, factory, defaultDataSourceFactory, textFormat);
  }
}
