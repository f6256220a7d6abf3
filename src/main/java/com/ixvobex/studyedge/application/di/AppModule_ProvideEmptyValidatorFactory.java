/*
 * Supplies an EmptyValidator from an AppModule. Both get() and the static provideEmptyValidator
 * ask the module again on every call and keep nothing. If the module returns null,
 * NullPointerException is thrown with the given message instead of the null reaching the caller.
 */
package com.ixvobex.studyedge.application.di;

import com.ixvobex.studyedge.util.validator.EmptyValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEmptyValidatorFactory implements Factory<EmptyValidator> {
  private final AppModule module;

  public AppModule_ProvideEmptyValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmptyValidator get() {
    return provideEmptyValidator(module);
  }

  public static AppModule_ProvideEmptyValidatorFactory create(AppModule module) {
    return new AppModule_ProvideEmptyValidatorFactory(module);
  }

  public static EmptyValidator provideEmptyValidator(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideEmptyValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
