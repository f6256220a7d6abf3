/*
 * Turns a CacheDataSource into the DataSource.Factory that PlayerModule builds, packaged as a
 * Dagger Factory. On each get() the CacheDataSource provider is resolved first, then the static
 * helper passes the value to the module method and null-checks the result. The
 * ProgressiveMediaSource factory in this package takes a Provider of DataSource.Factory, which is
 * the type produced here.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideDataSourceFactory$app_algebraNationReleaseFactory implements Factory<DataSource.Factory> {
  private final PlayerModule module;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  public PlayerModule_ProvideDataSourceFactory$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<CacheDataSource> cacheDataSourceProvider) {
    this.module = module;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
  }

  @Override
  public DataSource.Factory get() {
    // cacheDataSourceProvider is called before the module is invoked, so a failure while building
    // the cache source surfaces here before the module runs.
    return provideDataSourceFactory$app_algebraNationRelease(module, cacheDataSourceProvider.get());
  }

  public static PlayerModule_ProvideDataSourceFactory$app_algebraNationReleaseFactory create(PlayerModule module,
      Provider<CacheDataSource> cacheDataSourceProvider) {
    return new PlayerModule_ProvideDataSourceFactory$app_algebraNationReleaseFactory(module, cacheDataSourceProvider);
  }

  public static DataSource.Factory provideDataSourceFactory$app_algebraNationRelease(PlayerModule instance,
      CacheDataSource cacheDataSource) {
    return Preconditions.checkNotNull(instance.provideDataSourceFactory$app_algebraNationRelease(cacheDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
