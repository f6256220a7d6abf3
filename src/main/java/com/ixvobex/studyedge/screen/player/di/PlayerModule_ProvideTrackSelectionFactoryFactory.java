package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TrackSelection.Factory that the DefaultTrackSelector factory consumes.
 */
public final class PlayerModule_ProvideTrackSelectionFactoryFactory implements Factory<TrackSelection.Factory> {
  private final PlayerModule module;

  public PlayerModule_ProvideTrackSelectionFactoryFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public TrackSelection.Factory get() {
    return provideTrackSelectionFactory(module);
  }

  public static PlayerModule_ProvideTrackSelectionFactoryFactory create(PlayerModule module) {
    return new PlayerModule_ProvideTrackSelectionFactoryFactory(module);
  }

  public static TrackSelection.Factory provideTrackSelectionFactory(PlayerModule instance) {
    // A null selection factory throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideTrackSelectionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
