/*
 * Sets the two injected fields of the OpenStax fragment: its analytics manager and its view-model
 * factory. injectMembers gets one value from each provider and sets the analytics manager first,
 * then the view-model factory. The static helpers allow a component to set either field with
 * values it supplies itself.
 */
package com.ixvobex.studyedge.screen.openstax;

import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenStaxFragment_MembersInjector implements MembersInjector<OpenStaxFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<OpenStaxViewModelFactory> viewModelFactoryProvider;

  public OpenStaxFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OpenStaxViewModelFactory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OpenStaxFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OpenStaxViewModelFactory> viewModelFactoryProvider) {
    return new OpenStaxFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OpenStaxFragment instance) {
    // Each provider's get runs once for every injectMembers call, so values are not reused across
    // calls unless the provider caches them.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsManager(OpenStaxFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectViewModelFactory(OpenStaxFragment instance,
      OpenStaxViewModelFactory viewModelFactory) {
    // A direct field write, so the fragment's field cannot be private. A null passed in here is
    // stored without any check.
    instance.viewModelFactory = viewModelFactory;
  }
}
