/*
 * Wraps PlayerModule's DefaultBandwidthMeter method as a Dagger Factory. Two other factories here
 * consume this meter type: the HTTP data source factory and the default data source factory both
 * take a Provider of DefaultBandwidthMeter.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideDefaultBandwidthMeter$app_algebraNationReleaseFactory implements Factory<DefaultBandwidthMeter> {
  private final PlayerModule module;

  public PlayerModule_ProvideDefaultBandwidthMeter$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public DefaultBandwidthMeter get() {
    return provideDefaultBandwidthMeter$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideDefaultBandwidthMeter$app_algebraNationReleaseFactory create(PlayerModule module) {
    return new PlayerModule_ProvideDefaultBandwidthMeter$app_algebraNationReleaseFactory(module);
  }

  /**
   * A null result from the module raises a NullPointerException instead of being passed on.
   */
  public static DefaultBandwidthMeter provideDefaultBandwidthMeter$app_algebraNationRelease(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultBandwidthMeter$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
