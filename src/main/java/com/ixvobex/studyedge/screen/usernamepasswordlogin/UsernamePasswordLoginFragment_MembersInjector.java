/*
 * Assigns the four dependencies of a UsernamePasswordLoginFragment: analytics, session,
 * empty-value validator and email validator. An instance holds one Provider per dependency. On
 * injectMembers it pulls a value from each Provider and writes it to the matching fragment field
 * through the static inject methods. Those static methods can also be called directly with values
 * already in hand, which is how the login component uses them, without going through the
 * providers.
 */
package com.ixvobex.studyedge.screen.usernamepasswordlogin;

import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.util.validator.EmailValidator;
import com.ixvobex.studyedge.util.validator.EmptyValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "NullableProblems",
    "ConstantConditions"
})
public final class UsernamePasswordLoginFragment_MembersInjector implements MembersInjector<UsernamePasswordLoginFragment> {
  // Each provider is asked once per injectMembers call. Whether it returns a shared object or a
  // new one depends on the Provider passed in.
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EmptyValidator> emptyValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  public UsernamePasswordLoginFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EmptyValidator> emptyValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.emptyValidatorProvider = emptyValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  public static MembersInjector<UsernamePasswordLoginFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<EmptyValidator> emptyValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    return new UsernamePasswordLoginFragment_MembersInjector(analyticsManagerProvider, sessionManagerProvider, emptyValidatorProvider, emailValidatorProvider);
  }

  @Override
  public void injectMembers(UsernamePasswordLoginFragment instance) {
    // Fields are set in a fixed order, analytics first and email validator last. If a provider
    // throws, the fields after it stay unset on the fragment.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectEmptyValidator(instance, emptyValidatorProvider.get());
    injectEmailValidator(instance, emailValidatorProvider.get());
  }

  public static void injectAnalyticsManager(UsernamePasswordLoginFragment instance,
      AnalyticsManager analyticsManager) {
    // Writes the field directly, so the fragment's fields must be non-private and visible to this
    // package.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSessionManager(UsernamePasswordLoginFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectEmptyValidator(UsernamePasswordLoginFragment instance,
      EmptyValidator emptyValidator) {
    instance.emptyValidator = emptyValidator;
  }

  public static void injectEmailValidator(UsernamePasswordLoginFragment instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }
}
