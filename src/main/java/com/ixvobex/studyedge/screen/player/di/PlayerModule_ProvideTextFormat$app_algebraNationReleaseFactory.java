/*
 * Supplies the Format returned by PlayerModule's text-format method, through Dagger's Factory
 * interface with only the module as input.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.Format;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideTextFormat$app_algebraNationReleaseFactory implements Factory<Format> {
  private final PlayerModule module;

  public PlayerModule_ProvideTextFormat$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public Format get() {
    return provideTextFormat$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideTextFormat$app_algebraNationReleaseFactory create(PlayerModule module) {
    return new PlayerModule_ProvideTextFormat$app_algebraNationReleaseFactory(module);
  }

  /**
   * The module method runs on every call and must not return null: Preconditions.checkNotNull
   * turns a null into a NullPointerException with the fixed message.
   */
  public static Format provideTextFormat$app_algebraNationRelease(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideTextFormat$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
