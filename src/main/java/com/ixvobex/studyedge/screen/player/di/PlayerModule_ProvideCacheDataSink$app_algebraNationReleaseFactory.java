/*
 * Produces a CacheDataSink by asking its SimpleCache provider for the cache, passing it to
 * PlayerModule's method and rejecting a null result. The provider is read on every get, so whether
 * sinks share one cache depends on the provider supplied. In DaggerPlayerComponent that provider
 * is a DoubleCheck, which gives every sink the same SimpleCache.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideCacheDataSink$app_algebraNationReleaseFactory implements Factory<CacheDataSink> {
  private final PlayerModule module;

  private final Provider<SimpleCache> simpleCacheProvider;

  public PlayerModule_ProvideCacheDataSink$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<SimpleCache> simpleCacheProvider) {
    this.module = module;
    this.simpleCacheProvider = simpleCacheProvider;
  }

  @Override
  public CacheDataSink get() {
    // The cache is fetched before the module call, so a failure while building the cache shows up
    // here.
    return provideCacheDataSink$app_algebraNationRelease(module, simpleCacheProvider.get());
  }

  public static PlayerModule_ProvideCacheDataSink$app_algebraNationReleaseFactory create(
      PlayerModule module, Provider<SimpleCache> simpleCacheProvider) {
    return new PlayerModule_ProvideCacheDataSink$app_algebraNationReleaseFactory(module, simpleCacheProvider);
  }

  public static CacheDataSink provideCacheDataSink$app_algebraNationRelease(PlayerModule instance,
      SimpleCache simpleCache) {
    return Preconditions.checkNotNull(instance.provideCacheDataSink$app_algebraNationRelease(simpleCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
