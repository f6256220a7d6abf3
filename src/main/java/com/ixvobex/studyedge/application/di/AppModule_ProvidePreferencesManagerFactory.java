/*
 * Supplies the PreferencesManager from an AppModule. Both get() and the static
 * providePreferencesManager ask the module on every call and hold no copy, so whether one instance
 * is shared depends on the module. A null from the module is turned into NullPointerException with
 * the given message.
 */
package com.ixvobex.studyedge.application.di;

import com.ixvobex.studyedge.manager.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final AppModule module;

  public AppModule_ProvidePreferencesManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferencesManager get() {
    return providePreferencesManager(module);
  }

  public static AppModule_ProvidePreferencesManagerFactory create(AppModule module) {
    return new AppModule_ProvidePreferencesManagerFactory(module);
  }

  public static PreferencesManager providePreferencesManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePreferencesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
