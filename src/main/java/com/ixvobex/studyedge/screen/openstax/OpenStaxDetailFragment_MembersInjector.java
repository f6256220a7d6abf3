/*
 * Sets an injected detail fragment's analytics manager, either from a provider or from a value
 * passed to the static helper.
 */
package com.ixvobex.studyedge.screen.openstax;

import com.ixvobex.studyedge.application.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenStaxDetailFragment_MembersInjector implements MembersInjector<OpenStaxDetailFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OpenStaxDetailFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<OpenStaxDetailFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OpenStaxDetailFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(OpenStaxDetailFragment instance) {
    // Calls the provider once per injection. Whether the result is a new or shared instance
    // depends on the provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(OpenStaxDetailFragment instance,
      AnalyticsManager analyticsManager) {
    // A direct field write, so the fragment's field must be reachable from this package.
    instance.analyticsManager = analyticsManager;
  }
}
