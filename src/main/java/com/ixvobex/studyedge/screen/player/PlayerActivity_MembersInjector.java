/*
 * Assigns an ExoUtilFactory to a PlayerActivity. The value comes either from the stored provider
 * on each injectMembers call or from a caller of the static setter, which is the path
 * DaggerPlayerComponent uses.
 */
package com.ixvobex.studyedge.screen.player;

import com.ixvobex.studyedge.screen.player.util.ExoUtilFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<ExoUtilFactory> exoUtilFactoryProvider;

  public PlayerActivity_MembersInjector(Provider<ExoUtilFactory> exoUtilFactoryProvider) {
    this.exoUtilFactoryProvider = exoUtilFactoryProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<ExoUtilFactory> exoUtilFactoryProvider) {
    return new PlayerActivity_MembersInjector(exoUtilFactoryProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    injectExoUtilFactory(instance, exoUtilFactoryProvider.get());
  }

  public static void injectExoUtilFactory(PlayerActivity instance,
      ExoUtilFactory exoUtilFactory) {
    // This is a direct field write, so exoUtilFactory must be visible from this package.
    instance.exoUtilFactory = exoUtilFactory;
  }
}
