/*
 * Builds a Dagger component that injects the OpenStax list fragment from two sources: a parent
 * AppComponent that supplies analytics, and an OpenStaxModule that supplies the view-model
 * factory. build needs the AppComponent and creates a default module when none was set. Each
 * inject call makes a new AnalyticsManager and asks the module for a new factory, then places both
 * in the fragment through the members injector's static helpers, in that order.
 */
package com.ixvobex.studyedge.screen.openstax.di;

import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.screen.openstax.OpenStaxFragment;
import com.ixvobex.studyedge.screen.openstax.OpenStaxFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOpenStaxComponent implements OpenStaxComponent {
  private final AppComponent appComponent;

  private final OpenStaxModule openStaxModule;

  private DaggerOpenStaxComponent(OpenStaxModule openStaxModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.openStaxModule = openStaxModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsManager getAnalyticsManager() {
    // A new wrapper is made every time; a null from the parent's provideAnalytics fails here with
    // the quoted message.
    return new AnalyticsManager(Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OpenStaxFragment fragment) {
    injectOpenStaxFragment(fragment);
  }

  private OpenStaxFragment injectOpenStaxFragment(OpenStaxFragment instance) {
    OpenStaxFragment_MembersInjector.injectAnalyticsManager(instance, getAnalyticsManager());
    // Calls the module on every injection without caching, and the static helper fails if the
    // module returns null.
    OpenStaxFragment_MembersInjector.injectViewModelFactory(instance, OpenStaxModule_ProvideOpenStaxViewModelFactoryFactory.provideOpenStaxViewModelFactory(openStaxModule));
    return instance;
  }

  public static final class Builder {
    private OpenStaxModule openStaxModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder openStaxModule(OpenStaxModule openStaxModule) {
      this.openStaxModule = Preconditions.checkNotNull(openStaxModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OpenStaxComponent build() {
      // A module that was not set is replaced by a default instance, so callers only need to
      // supply one when they want a custom module.
      if (openStaxModule == null) {
        this.openStaxModule = new OpenStaxModule();
      }
      // Unlike the module, the parent component has no default, so build fails when it is missing.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOpenStaxComponent(openStaxModule, appComponent);
    }
  }
}
