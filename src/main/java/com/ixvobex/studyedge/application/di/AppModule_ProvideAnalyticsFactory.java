/*
 * Supplies FirebaseAnalytics from an AppModule on demand. Both get() and the static
 * provideAnalytics ask the module on every call and cache nothing. If the module returns null,
 * NullPointerException is raised with the given message instead of the null being passed on.
 */
package com.ixvobex.studyedge.application.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  public AppModule_ProvideAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalytics(module);
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvideAnalyticsFactory(module);
  }

  public static FirebaseAnalytics provideAnalytics(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
