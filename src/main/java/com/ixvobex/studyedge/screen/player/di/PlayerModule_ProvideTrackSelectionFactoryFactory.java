/*
 * Holds a PlayerModule and on each get() asks it for an ExoTrackSelection.Factory, rejecting null
 * with a NullPointerException.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ExoTrackSelection.Factory that the DefaultTrackSelector factory consumes.
 */
public final class PlayerModule_ProvideTrackSelectionFactoryFactory implements Factory<ExoTrackSelection.Factory> {
  private final PlayerModule module;

  public PlayerModule_ProvideTrackSelectionFactoryFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public ExoTrackSelection.Factory get() {
    // The factory is built here, on demand. A consumer holding this as a Provider triggers the
    // build only when it calls get().
    return provideTrackSelectionFactory(module);
  }

  public static PlayerModule_ProvideTrackSelectionFactoryFactory create(PlayerModule module) {
    return new PlayerModule_ProvideTrackSelectionFactoryFactory(module);
  }

  /**
   * Static form of get(). Unlike the other PlayerModule methods called in this package, the module
   * method here has no suffix on its name.
   */
  public static ExoTrackSelection.Factory provideTrackSelectionFactory(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackSelectionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
