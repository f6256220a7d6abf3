/*
 * Injects SplashActivity's analytics manager: injectMembers asks the provider for a value once per
 * call and assigns it straight to the activity's protected field. The static
 * injectAnalyticsManager does the assignment alone, and create wraps a provider into a new
 * injector.
 */
package com.ixvobex.studyedge.screen.splash;

import com.ixvobex.studyedge.application.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SplashActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SplashActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SplashActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
