/*
 * Injects an OpenStaxUsLoginFragment from values exposed by an AppComponent, which the Builder
 * requires before build. The analytics object is wrapped in a new AnalyticsManager on each inject.
 * Both validators are passed on exactly as AppComponent returns them, so whether they are shared
 * depends on that component.
 */
package com.ixvobex.studyedge.screen.openstaxuslogin.di;

import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.screen.openstaxuslogin.OpenStaxUsLoginFragment;
import com.ixvobex.studyedge.screen.openstaxuslogin.OpenStaxUsLoginFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOpenstaxUsLoginComponent implements OpenstaxUsLoginComponent {
  private final AppComponent appComponent;

  private DaggerOpenstaxUsLoginComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsManager getAnalyticsManager() {
    // This is the same wrapping as in the school search component: a null from provideAnalytics
    // throws with this message before any field is written.
    return new AnalyticsManager(Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OpenStaxUsLoginFragment fragment) {
    injectOpenStaxUsLoginFragment(fragment);
  }

  private OpenStaxUsLoginFragment injectOpenStaxUsLoginFragment(OpenStaxUsLoginFragment instance) {
    OpenStaxUsLoginFragment_MembersInjector.injectAnalyticsManager(instance, getAnalyticsManager());
    // The null checks run before each assignment, so a null empty validator throws after
    // analyticsManager is already set and leaves emailValidator unset.
    OpenStaxUsLoginFragment_MembersInjector.injectEmptyValidator(instance, Preconditions.checkNotNull(appComponent.provideEmptyValidator(), "Cannot return null from a non-@Nullable component method"));
    OpenStaxUsLoginFragment_MembersInjector.injectEmailValidator(instance, Preconditions.checkNotNull(appComponent.provideEmailValidator(), "Cannot return null from a non-@Nullable component method"));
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

    public OpenstaxUsLoginComponent build() {
      // Fails with IllegalStateException if appComponent was never given.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOpenstaxUsLoginComponent(appComponent);
    }
  }
}
