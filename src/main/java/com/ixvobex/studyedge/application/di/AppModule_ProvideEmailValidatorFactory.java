/*
 * Supplies an EmailValidator from an AppModule. Both get() and the static provideEmailValidator
 * ask the module again on every call and keep nothing. If the module returns null,
 * NullPointerException is thrown with the given message instead of the null reaching the caller.
 */
package com.ixvobex.studyedge.application.di;

import com.ixvobex.studyedge.util.validator.EmailValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEmailValidatorFactory implements Factory<EmailValidator> {
  private final AppModule module;

  public AppModule_ProvideEmailValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmailValidator get() {
    return provideEmailValidator(module);
  }

  public static AppModule_ProvideEmailValidatorFactory create(AppModule module) {
    return new AppModule_ProvideEmailValidatorFactory(module);
  }

  public static EmailValidator provideEmailValidator(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideEmailValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
