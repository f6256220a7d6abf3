/*
 * Combines a DefaultBandwidthMeter and a DefaultHttpDataSourceFactory into the
 * DefaultDataSourceFactory that PlayerModule builds, behind Dagger's Factory interface. Both
 * inputs arrive as Providers and are resolved only when get() runs. They are then passed, in the
 * same order, to the module method, whose result is null-checked. The HTTP input is the type
 * produced by the HTTP data source factory in this package, which itself also takes a bandwidth
 * meter.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideDefaultDataSourceFactory$app_algebraNationReleaseFactory implements Factory<DefaultDataSourceFactory> {
  private final PlayerModule module;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  private final Provider<DefaultHttpDataSourceFactory> factoryProvider;

  public PlayerModule_ProvideDefaultDataSourceFactory$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<DefaultHttpDataSourceFactory> factoryProvider) {
    this.module = module;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    // Java evaluates arguments left to right, so the bandwidth meter is requested before the HTTP
    // factory. A provider that throws stops the call before the module runs.
    return provideDefaultDataSourceFactory$app_algebraNationRelease(module, bandwidthMeterProvider.get(), factoryProvider.get());
  }

  public static PlayerModule_ProvideDefaultDataSourceFactory$app_algebraNationReleaseFactory create(PlayerModule module,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<DefaultHttpDataSourceFactory> factoryProvider) {
    return new PlayerModule_ProvideDefaultDataSourceFactory$app_algebraNationReleaseFactory(module, bandwidthMeterProvider, factoryProvider);
  }

  /**
   * Parameter order mirrors the module method: the meter first, then the HTTP factory.
   */
  public static DefaultDataSourceFactory provideDefaultDataSourceFactory$app_algebraNationRelease(PlayerModule instance,
      DefaultBandwidthMeter bandwidthMeter, DefaultHttpDataSourceFactory factory) {
    return Preconditions.checkNotNull(instance.provideDefaultDataSourceFactory$app_algebraNationRelease(bandwidthMeter, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
