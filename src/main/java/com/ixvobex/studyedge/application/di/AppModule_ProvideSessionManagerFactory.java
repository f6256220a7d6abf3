/*
 * Supplies a SessionManager from an AppModule. Both get() and the static provideSessionManager ask
 * the module again on every call and keep nothing. If the module returns null,
 * NullPointerException is thrown with the given message instead of the null reaching the caller.
 */
package com.ixvobex.studyedge.application.di;

import com.ixvobex.studyedge.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  public AppModule_ProvideSessionManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }

  public static AppModule_ProvideSessionManagerFactory create(AppModule module) {
    return new AppModule_ProvideSessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
