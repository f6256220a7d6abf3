/*
 * Holds the module and a Provider for the selection factory. On each get() it resolves that
 * provider, passes the value to the module, and null-checks the DefaultTrackSelector that comes
 * back.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DefaultTrackSelector from the ExoTrackSelection.Factory. That factory is supplied by
 * PlayerModule_ProvideTrackSelectionFactoryFactory in this package.
 */
public final class PlayerModule_ProvideDefaultTrackSelector$app_algebraNationReleaseFactory implements Factory<DefaultTrackSelector> {
  private final PlayerModule module;

  /**
   * Resolved lazily in get() rather than at construction, so the selection factory is not
   * requested until a track selector is.
   */
  private final Provider<ExoTrackSelection.Factory> factoryProvider;

  public PlayerModule_ProvideDefaultTrackSelector$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<ExoTrackSelection.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    return provideDefaultTrackSelector$app_algebraNationRelease(module, factoryProvider.get());
  }

  public static PlayerModule_ProvideDefaultTrackSelector$app_algebraNationReleaseFactory create(PlayerModule module,
      Provider<ExoTrackSelection.Factory> factoryProvider) {
    return new PlayerModule_ProvideDefaultTrackSelector$app_algebraNationReleaseFactory(module, factoryProvider);
  }

  /**
   * Static entry point for callers that already hold a selection factory. A null return from the
   * module becomes a NullPointerException with the fixed message.
   */
  public static DefaultTrackSelector provideDefaultTrackSelector$app_algebraNationRelease(PlayerModule instance,
      ExoTrackSelection.Factory factory) {
    return Preconditions.checkNotNull(instance.provideDefaultTrackSelector$app_algebraNationRelease(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
