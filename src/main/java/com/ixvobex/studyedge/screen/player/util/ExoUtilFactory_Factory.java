/*
 * Builds an ExoUtilFactory for Dagger, wrapping an ExoUtil taken from the stored provider at each
 * get() call.
 */
package com.ixvobex.studyedge.screen.player.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoUtilFactory_Factory implements Factory<ExoUtilFactory> {
  private final Provider<ExoUtil> exoUtilProvider;

  public ExoUtilFactory_Factory(Provider<ExoUtil> exoUtilProvider) {
    this.exoUtilProvider = exoUtilProvider;
  }

  @Override
  public ExoUtilFactory get() {
    // Each call pulls a value from the provider, so whether two factories share one ExoUtil
    // depends on how that provider is scoped.
    return newInstance(exoUtilProvider.get());
  }

  public static ExoUtilFactory_Factory create(Provider<ExoUtil> exoUtilProvider) {
    return new ExoUtilFactory_Factory(exoUtilProvider);
  }

  public static ExoUtilFactory newInstance(ExoUtil exoUtil) {
    return new ExoUtilFactory(exoUtil);
  }
}
