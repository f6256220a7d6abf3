/*
 * Produces the ProgressiveMediaSource.Factory from PlayerModule given a DataSource.Factory, behind
 * Dagger's Factory interface. The DataSource.Factory input is the type that the data source
 * factory in this package makes from a CacheDataSource. On each get() the data source provider is
 * resolved first, then the module method runs and its result is null-checked.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideProgressiveMediaSourceFactory$app_algebraNationReleaseFactory implements Factory<ProgressiveMediaSource.Factory> {
  private final PlayerModule module;

  /**
   * Resolved only inside get(), so a DataSource.Factory is requested again on every call, and
   * sharing depends on how this provider is scoped.
   */
  private final Provider<DataSource.Factory> factoryProvider;

  public PlayerModule_ProvideProgressiveMediaSourceFactory$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<DataSource.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProgressiveMediaSource.Factory get() {
    return provideProgressiveMediaSourceFactory$app_algebraNationRelease(module, factoryProvider.get());
  }

  public static PlayerModule_ProvideProgressiveMediaSourceFactory$app_algebraNationReleaseFactory create(PlayerModule module,
      Provider<DataSource.Factory> factoryProvider) {
    return new PlayerModule_ProvideProgressiveMediaSourceFactory$app_algebraNationReleaseFactory(module, factoryProvider);
  }

  public static ProgressiveMediaSource.Factory provideProgressiveMediaSourceFactory$app_algebraNationRelease(
      PlayerModule instance, DataSource.Factory factory) {
    return Preconditions.checkNotNull(instance.provideProgressiveMediaSourceFactory$app_algebraNationRelease(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
