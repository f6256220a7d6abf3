/*
 * Builds the DefaultHttpDataSourceFactory that PlayerModule defines from a user-agent string and a
 * DefaultBandwidthMeter, as a Dagger Factory. Each get() resolves both providers, user agent
 * first, passes them to the module method, and null-checks the result. The
 * DefaultDataSourceFactory factory in this package consumes this type together with its own
 * bandwidth meter provider.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideHttpDataSourceFactory$app_algebraNationReleaseFactory implements Factory<DefaultHttpDataSourceFactory> {
  private final PlayerModule module;

  /**
   * This is a plain String binding, and its provider decides which user-agent value the HTTP
   * factory is built with.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public PlayerModule_ProvideHttpDataSourceFactory$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<String> userAgentProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public DefaultHttpDataSourceFactory get() {
    return provideHttpDataSourceFactory$app_algebraNationRelease(module, userAgentProvider.get(), bandwidthMeterProvider.get());
  }

  public static PlayerModule_ProvideHttpDataSourceFactory$app_algebraNationReleaseFactory create(PlayerModule module,
      Provider<String> userAgentProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    return new PlayerModule_ProvideHttpDataSourceFactory$app_algebraNationReleaseFactory(module, userAgentProvider, bandwidthMeterProvider);
  }

  /**
   * Argument order matches the module method, user agent then bandwidth meter, and is also the
   * order in which get() calls the two providers.
   */
  public static DefaultHttpDataSourceFactory provideHttpDataSourceFactory$app_algebraNationRelease(PlayerModule instance,
      String userAgent, DefaultBandwidthMeter bandwidthMeter) {
    return Preconditions.checkNotNull(instance.provideHttpDataSourceFactory$app_algebraNationRelease(userAgent, bandwidthMeter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
