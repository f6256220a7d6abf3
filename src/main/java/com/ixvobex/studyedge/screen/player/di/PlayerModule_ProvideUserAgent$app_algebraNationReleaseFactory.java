/*
 * Supplies the player's user-agent string to Dagger by delegating to PlayerModule's provider
 * method, and throws a NullPointerException with a message if that method returns null.
 */
package com.ixvobex.studyedge.screen.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideUserAgent$app_algebraNationReleaseFactory implements Factory<String> {
  private final PlayerModule module;

  public PlayerModule_ProvideUserAgent$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideUserAgent$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideUserAgent$app_algebraNationReleaseFactory create(
      PlayerModule module) {
    return new PlayerModule_ProvideUserAgent$app_algebraNationReleaseFactory(module);
  }

  /**
   * Static so code holding only the module can get the value without a factory instance; each call
   * asks the module again, so nothing is cached here.
   */
  public static String provideUserAgent$app_algebraNationRelease(PlayerModule instance) {
  return Preconditions.checkNotNull(instance.provideUserAgent$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
