/*
 * Sets the analytics manager field of an OpenStaxSchoolSearchFragment in one of two ways: through
 * an instance that pulls a value from its provider on each injection, or through the static setter
 * that the component calls directly.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch;

import com.ixvobex.studyedge.application.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenStaxSchoolSearchFragment_MembersInjector implements MembersInjector<OpenStaxSchoolSearchFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OpenStaxSchoolSearchFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<OpenStaxSchoolSearchFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OpenStaxSchoolSearchFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(OpenStaxSchoolSearchFragment instance) {
    // The provider's get runs once per call, so each fragment injected through this instance
    // receives whatever the provider hands out at that moment.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(OpenStaxSchoolSearchFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
