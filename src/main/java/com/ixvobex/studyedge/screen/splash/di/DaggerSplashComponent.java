/*
 * Wires a SplashActivity's analytics field from an AppComponent. A caller gets a Builder, supplies
 * the AppComponent, calls build, and then calls inject with the activity. Injection builds a fresh
 * AnalyticsManager around the AppComponent's analytics object and passes it to
 * SplashActivity_MembersInjector.
 */
package com.ixvobex.studyedge.screen.splash.di;

import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.screen.splash.SplashActivity;
import com.ixvobex.studyedge.screen.splash.SplashActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerSplashComponent implements SplashComponent {
  private final AppComponent appComponent;

  private DaggerSplashComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsManager getAnalyticsManager() {
    // A new AnalyticsManager is made on each call, so every injected activity gets its own
    // wrapper. A null analytics object from AppComponent throws NullPointerException here instead
    // of being stored.
    return new AnalyticsManager(Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsManager());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent build() {
      // Throws IllegalStateException when appComponent was never set, so appComponent must be
      // called before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(appComponent);
    }
  }
}
