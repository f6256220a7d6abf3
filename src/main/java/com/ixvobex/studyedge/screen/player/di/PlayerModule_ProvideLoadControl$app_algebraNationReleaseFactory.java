/*
 * Wraps PlayerModule's LoadControl method as a Dagger Factory that needs no inputs besides the
 * module.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.LoadControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideLoadControl$app_algebraNationReleaseFactory implements Factory<LoadControl> {
  private final PlayerModule module;

  public PlayerModule_ProvideLoadControl$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public LoadControl get() {
    // Delegating to the static helper means both paths share one null check.
    return provideLoadControl$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideLoadControl$app_algebraNationReleaseFactory create(PlayerModule module) {
    return new PlayerModule_ProvideLoadControl$app_algebraNationReleaseFactory(module);
  }

  /**
   * Lets a caller get the LoadControl straight from a module instance without building a factory.
   * Preconditions.checkNotNull throws a NullPointerException if the module returns null.
   */
  public static LoadControl provideLoadControl$app_algebraNationRelease(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideLoadControl$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
