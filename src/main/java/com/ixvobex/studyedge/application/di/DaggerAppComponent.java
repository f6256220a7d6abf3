/*
 * Implements AppComponent by passing each provide method to the matching static factory method,
 * using the single AppModule it was built with. Nothing is cached, so every call asks the module
 * again and returns whatever instance the module gives. Instances are made only through Builder,
 * which needs appModule set before build.
 */
package com.ixvobex.studyedge.application.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.util.validator.EmailValidator;
import com.ixvobex.studyedge.util.validator.EmptyValidator;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
  }

  /**
   * Each call returns a new, empty Builder with no module set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(App application) {
  }

  @Override
  public Context provideContext() {
    return AppModule_ProvideContextFactory.provideContext(appModule);
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return AppModule_ProvidePreferencesManagerFactory.providePreferencesManager(appModule);
  }

  @Override
  public SessionManager provideSessionManager() {
    return AppModule_ProvideSessionManagerFactory.provideSessionManager(appModule);
  }

  @Override
  public EmptyValidator provideEmptyValidator() {
    return AppModule_ProvideEmptyValidatorFactory.provideEmptyValidator(appModule);
  }

  @Override
  public EmailValidator provideEmailValidator() {
    return AppModule_ProvideEmailValidatorFactory.provideEmailValidator(appModule);
  }

  @Override
  public FirebaseAnalytics provideAnalytics() {
    return AppModule_ProvideAnalyticsFactory.provideAnalytics(appModule);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here, before build is reached.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never set, so a missing module fails at build
     * rather than at the first provide call.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
