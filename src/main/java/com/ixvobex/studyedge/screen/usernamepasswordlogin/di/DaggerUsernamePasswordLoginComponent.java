/*
 * Supplies a UsernamePasswordLoginFragment with its four dependencies, taken from an AppComponent.
 * The Builder requires the AppComponent before build. inject then hands the fragment to a private
 * routine that fetches each dependency and writes it through the static methods of
 * UsernamePasswordLoginFragment_MembersInjector. Only the AnalyticsManager is built here, new for
 * each injection; the session manager and both validators come straight from AppComponent.
 */
package com.ixvobex.studyedge.screen.usernamepasswordlogin.di;

import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.screen.usernamepasswordlogin.UsernamePasswordLoginFragment;
import com.ixvobex.studyedge.screen.usernamepasswordlogin.UsernamePasswordLoginFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerUsernamePasswordLoginComponent implements UsernamePasswordLoginComponent {
  private final AppComponent appComponent;

  private DaggerUsernamePasswordLoginComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsManager getAnalyticsManager() {
    return new AnalyticsManager(Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(UsernamePasswordLoginFragment fragment) {
    injectUsernamePasswordLoginFragment(fragment);
  }

  private UsernamePasswordLoginFragment injectUsernamePasswordLoginFragment(
      UsernamePasswordLoginFragment instance) {
    UsernamePasswordLoginFragment_MembersInjector.injectAnalyticsManager(instance, getAnalyticsManager());
    // Each value from AppComponent is null-checked before it is assigned, and a null throws
    // NullPointerException. A fragment can therefore be left with analytics set but the later
    // fields still unset.
    UsernamePasswordLoginFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    UsernamePasswordLoginFragment_MembersInjector.injectEmptyValidator(instance, Preconditions.checkNotNull(appComponent.provideEmptyValidator(), "Cannot return null from a non-@Nullable component method"));
    UsernamePasswordLoginFragment_MembersInjector.injectEmailValidator(instance, Preconditions.checkNotNull(appComponent.provideEmailValidator(), "Cannot return null from a non-@Nullable component method"));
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

    public UsernamePasswordLoginComponent build() {
      // Throws IllegalStateException if appComponent was never supplied. Because appComponent
      // itself rejects null, a built component always holds a non-null AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUsernamePasswordLoginComponent(appComponent);
    }
  }
}
