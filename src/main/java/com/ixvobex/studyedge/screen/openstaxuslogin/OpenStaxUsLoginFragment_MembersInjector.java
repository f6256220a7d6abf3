/*
 * Writes three fields of an OpenStaxUsLoginFragment: its analytics manager, its empty-input
 * validator and its email validator. An instance holds one provider per field. On injectMembers it
 * pulls a value from each provider and hands it to the matching static setter. The component can
 * call those setters directly without building this class. The fields are assigned directly, so
 * they must stay visible from this package.
 */
package com.ixvobex.studyedge.screen.openstaxuslogin;

import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.util.validator.EmailValidator;
import com.ixvobex.studyedge.util.validator.EmptyValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenStaxUsLoginFragment_MembersInjector implements MembersInjector<OpenStaxUsLoginFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<EmptyValidator> emptyValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  /**
   * The providers are only stored here, not called, so nothing is created until injectMembers
   * runs.
   */
  public OpenStaxUsLoginFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EmptyValidator> emptyValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.emptyValidatorProvider = emptyValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  public static MembersInjector<OpenStaxUsLoginFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EmptyValidator> emptyValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    return new OpenStaxUsLoginFragment_MembersInjector(analyticsManagerProvider, emptyValidatorProvider, emailValidatorProvider);
  }

  @Override
  public void injectMembers(OpenStaxUsLoginFragment instance) {
    // The order is analytics, then the empty validator, then the email validator, so a provider
    // that throws here leaves the later fields unset on the fragment.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectEmptyValidator(instance, emptyValidatorProvider.get());
    injectEmailValidator(instance, emailValidatorProvider.get());
  }

  public static void injectAnalyticsManager(OpenStaxUsLoginFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectEmptyValidator(OpenStaxUsLoginFragment instance,
      EmptyValidator emptyValidator) {
    instance.emptyValidator = emptyValidator;
  }

  public static void injectEmailValidator(OpenStaxUsLoginFragment instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }
}
