/*
 * Produces a CacheDataSource from three inputs: the SimpleCache, a DefaultDataSourceFactory and a
 * CacheDataSink. All three are pulled from providers on each get and passed to PlayerModule's
 * method, and a null result is rejected. The static method lets a caller supply the three values
 * directly without building this factory.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideCacheDataSource$app_algebraNationReleaseFactory implements Factory<CacheDataSource> {
  private final PlayerModule module;

  private final Provider<SimpleCache> simpleCacheProvider;

  /**
   * Supplies the DefaultDataSourceFactory that is passed to the module as its factory argument.
   */
  private final Provider<DefaultDataSourceFactory> factoryProvider;

  private final Provider<CacheDataSink> cacheDataSinkProvider;

  public PlayerModule_ProvideCacheDataSource$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<SimpleCache> simpleCacheProvider,
      Provider<DefaultDataSourceFactory> factoryProvider,
      Provider<CacheDataSink> cacheDataSinkProvider) {
    this.module = module;
    this.simpleCacheProvider = simpleCacheProvider;
    this.factoryProvider = factoryProvider;
    this.cacheDataSinkProvider = cacheDataSinkProvider;
  }

  @Override
  public CacheDataSource get() {
    // Arguments are evaluated left to right, so the cache is obtained first. With the component's
    // DoubleCheck cache provider, the sink fetched last was built from the same SimpleCache passed
    // here.
    return provideCacheDataSource$app_algebraNationRelease(module, simpleCacheProvider.get(), factoryProvider.get(), cacheDataSinkProvider.get());
  }

  public static PlayerModule_ProvideCacheDataSource$app_algebraNationReleaseFactory create(
      PlayerModule module, Provider<SimpleCache> simpleCacheProvider,
      Provider<DefaultDataSourceFactory> factoryProvider,
      Provider<CacheDataSink> cacheDataSinkProvider) {
    return new PlayerModule_ProvideCacheDataSource$app_algebraNationReleaseFactory(module, simpleCacheProvider, factoryProvider, cacheDataSinkProvider);
  }

  public static CacheDataSource provideCacheDataSource$app_algebraNationRelease(PlayerModule instance,
      SimpleCache simpleCache, DefaultDataSourceFactory factory, CacheDataSink cacheDataSink) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCacheDataSource$app_algebraNationRelease(simpleCache, factory, cacheDataSink), "Cannot return null from a non-@Nullable @Provides method");
  }
}
