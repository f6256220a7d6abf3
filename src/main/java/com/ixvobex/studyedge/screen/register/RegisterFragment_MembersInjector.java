/*
 * Fills RegisterFragment's empty-field validator, email validator and session manager.
 * injectMembers pulls one value from each stored provider and writes it through the three static
 * setters, which DaggerRegisterComponent also calls directly with values from AppComponent. The
 * setters assign the fragment's fields without checks, so those fields must be non-private and
 * live in this package.
 */
package com.ixvobex.studyedge.screen.register;

import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.util.validator.EmailValidator;
import com.ixvobex.studyedge.util.validator.EmptyValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<EmptyValidator> emptyValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public RegisterFragment_MembersInjector(Provider<EmptyValidator> emptyValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.emptyValidatorProvider = emptyValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<EmptyValidator> emptyValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RegisterFragment_MembersInjector(emptyValidatorProvider, emailValidatorProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Fields are set in a fixed order; if a provider throws, earlier fields stay set and later
    // ones keep their old values.
    injectEmptyValidator(instance, emptyValidatorProvider.get());
    injectEmailValidator(instance, emailValidatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Assigns whatever it is given, null included; null checks happen in the caller, as
   * DaggerRegisterComponent does.
   */
  public static void injectEmptyValidator(RegisterFragment instance,
      EmptyValidator emptyValidator) {
    instance.emptyValidator = emptyValidator;
  }

  public static void injectEmailValidator(RegisterFragment instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }

  public static void injectSessionManager(RegisterFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
