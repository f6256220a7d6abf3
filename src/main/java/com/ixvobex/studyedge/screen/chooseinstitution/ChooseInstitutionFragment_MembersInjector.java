/*
 * Sets an injected fragment's analytics manager, either from a provider or from a value passed to
 * the static helper.
 */
package com.ixvobex.studyedge.screen.chooseinstitution;

import com.ixvobex.studyedge.application.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseInstitutionFragment_MembersInjector implements MembersInjector<ChooseInstitutionFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChooseInstitutionFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ChooseInstitutionFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChooseInstitutionFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseInstitutionFragment instance) {
    // Gets a value from the provider on every call. Whether that value is a new instance or a
    // shared one is up to the provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * A component can call this static helper with a value it already holds, without needing an
   * injector instance.
   */
  public static void injectAnalyticsManager(ChooseInstitutionFragment instance,
      AnalyticsManager analyticsManager) {
    // Writes the field directly, so the fragment's field cannot be private.
    instance.analyticsManager = analyticsManager;
  }
}
