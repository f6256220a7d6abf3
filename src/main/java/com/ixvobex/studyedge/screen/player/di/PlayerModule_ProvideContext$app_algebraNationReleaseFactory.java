/*
 * Wraps PlayerModule's Context method as a Dagger Factory, so each get() call asks the module for
 * a Context and rejects a null result.
 */
package com.ixvobex.studyedge.screen.player.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideContext$app_algebraNationReleaseFactory implements Factory<Context> {
  private final PlayerModule module;

  public PlayerModule_ProvideContext$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideContext$app_algebraNationReleaseFactory create(PlayerModule module) {
    return new PlayerModule_ProvideContext$app_algebraNationReleaseFactory(module);
  }

  /**
   * This static form can be called without a factory instance. Preconditions.checkNotNull throws a
   * NullPointerException with the given message if the module returns null.
   */
  public static Context provideContext$app_algebraNationRelease(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideContext$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
