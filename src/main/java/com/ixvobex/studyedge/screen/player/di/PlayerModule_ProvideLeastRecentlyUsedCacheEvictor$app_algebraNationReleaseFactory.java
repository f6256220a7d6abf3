/*
 * Exposes PlayerModule's LeastRecentlyUsedCacheEvictor through Dagger's Factory interface. The
 * SimpleCache factory in this package takes a Provider of this evictor together with an
 * ExoDatabaseProvider, so this type is one of the two inputs to that cache.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideLeastRecentlyUsedCacheEvictor$app_algebraNationReleaseFactory implements Factory<LeastRecentlyUsedCacheEvictor> {
  private final PlayerModule module;

  public PlayerModule_ProvideLeastRecentlyUsedCacheEvictor$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public LeastRecentlyUsedCacheEvictor get() {
    return provideLeastRecentlyUsedCacheEvictor$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideLeastRecentlyUsedCacheEvictor$app_algebraNationReleaseFactory create(
      PlayerModule module) {
    return new PlayerModule_ProvideLeastRecentlyUsedCacheEvictor$app_algebraNationReleaseFactory(module);
  }

  /**
   * The module is asked afresh on each call, and a null return fails with a NullPointerException
   * instead of reaching the cache.
   */
  public static LeastRecentlyUsedCacheEvictor provideLeastRecentlyUsedCacheEvictor$app_algebraNationRelease(
      PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideLeastRecentlyUsedCacheEvictor$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
