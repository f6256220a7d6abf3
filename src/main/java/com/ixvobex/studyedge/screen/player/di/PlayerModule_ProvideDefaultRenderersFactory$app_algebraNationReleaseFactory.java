/*
 * Exposes PlayerModule's DefaultRenderersFactory through Dagger's Factory interface, with no
 * inputs besides the module. get() forwards to the static helper.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.DefaultRenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideDefaultRenderersFactory$app_algebraNationReleaseFactory implements Factory<DefaultRenderersFactory> {
  private final PlayerModule module;

  public PlayerModule_ProvideDefaultRenderersFactory$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public DefaultRenderersFactory get() {
    return provideDefaultRenderersFactory$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideDefaultRenderersFactory$app_algebraNationReleaseFactory create(PlayerModule module) {
    return new PlayerModule_ProvideDefaultRenderersFactory$app_algebraNationReleaseFactory(module);
  }

  /**
   * Each call reaches the module method again. Because nothing here stores the result, whether
   * renderers factories are shared depends on the module and on how this factory is wrapped.
   */
  public static DefaultRenderersFactory provideDefaultRenderersFactory$app_algebraNationRelease(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultRenderersFactory$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
