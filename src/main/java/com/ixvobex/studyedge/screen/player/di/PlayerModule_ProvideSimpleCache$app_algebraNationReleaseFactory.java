/*
 * Builds the SimpleCache that PlayerModule defines from an LRU cache evictor and an
 * ExoDatabaseProvider, exposed as a Dagger Factory. Other factories in this package produce both
 * input types. Each get() resolves the evictor provider, then the database provider, passes both
 * to the module method, and null-checks the SimpleCache it returns.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideSimpleCache$app_algebraNationReleaseFactory implements Factory<SimpleCache> {
  private final PlayerModule module;

  private final Provider<LeastRecentlyUsedCacheEvictor> evictorProvider;

  /**
   * Despite the name, this holds a Dagger Provider of ExoDatabaseProvider, and get() unwraps it
   * once per call.
   */
  private final Provider<ExoDatabaseProvider> databaseProvider;

  public PlayerModule_ProvideSimpleCache$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<LeastRecentlyUsedCacheEvictor> evictorProvider,
      Provider<ExoDatabaseProvider> databaseProvider) {
    this.module = module;
    this.evictorProvider = evictorProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SimpleCache get() {
    // Every call asks the module for a cache and nothing here keeps the instance. Any sharing of
    // one SimpleCache has to come from the module or from scoping around this factory.
    return provideSimpleCache$app_algebraNationRelease(module, evictorProvider.get(), databaseProvider.get());
  }

  public static PlayerModule_ProvideSimpleCache$app_algebraNationReleaseFactory create(PlayerModule module,
      Provider<LeastRecentlyUsedCacheEvictor> evictorProvider,
      Provider<ExoDatabaseProvider> databaseProvider) {
    return new PlayerModule_ProvideSimpleCache$app_algebraNationReleaseFactory(module, evictorProvider, databaseProvider);
  }

  public static SimpleCache provideSimpleCache$app_algebraNationRelease(PlayerModule instance,
      LeastRecentlyUsedCacheEvictor evictor, ExoDatabaseProvider databaseProvider) {
    return Preconditions.checkNotNull(instance.provideSimpleCache$app_algebraNationRelease(evictor, databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
