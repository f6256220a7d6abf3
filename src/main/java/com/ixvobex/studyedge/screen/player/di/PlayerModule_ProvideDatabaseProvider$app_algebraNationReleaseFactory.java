/*
 * Supplies the ExoDatabaseProvider from PlayerModule through Dagger's Factory interface. In this
 * package the SimpleCache factory takes a Provider of this type alongside an LRU evictor.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideDatabaseProvider$app_algebraNationReleaseFactory implements Factory<ExoDatabaseProvider> {
  private final PlayerModule module;

  public PlayerModule_ProvideDatabaseProvider$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public ExoDatabaseProvider get() {
    return provideDatabaseProvider$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideDatabaseProvider$app_algebraNationReleaseFactory create(PlayerModule module) {
    return new PlayerModule_ProvideDatabaseProvider$app_algebraNationReleaseFactory(module);
  }

  /**
   * Calls the module on each invocation and turns null into a NullPointerException carrying the
   * fixed message, so the module method has to return an instance.
   */
  public static ExoDatabaseProvider provideDatabaseProvider$app_algebraNationRelease(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabaseProvider$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
