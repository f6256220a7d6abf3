/*
 * Produces the player's AudioAttributes by calling PlayerModule's method and rejecting a null
 * result. It works either through get on a stored module or through the static method that takes
 * the module directly.
 */
package com.ixvobex.studyedge.screen.player.di;

import com.google.android.exoplayer2.audio.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideAudioAttributes$app_algebraNationReleaseFactory implements Factory<AudioAttributes> {
  private final PlayerModule module;

  public PlayerModule_ProvideAudioAttributes$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideAudioAttributes$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideAudioAttributes$app_algebraNationReleaseFactory create(PlayerModule module) {
    return new PlayerModule_ProvideAudioAttributes$app_algebraNationReleaseFactory(module);
  }

  public static AudioAttributes provideAudioAttributes$app_algebraNationRelease(PlayerModule instance) {
    // A null return throws NullPointerException with this message instead of reaching the player.
    // The component wraps this factory in DoubleCheck, so it runs once per component.
    return Preconditions.checkNotNull(instance.provideAudioAttributes$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
