/*
 * Builds a Dagger component that injects the OpenStax detail fragment, taking analytics from a
 * parent AppComponent. The builder needs that parent before build. Each inject call then wraps the
 * parent's analytics in a new AnalyticsManager and stores it through the members injector's static
 * helper.
 */
package com.ixvobex.studyedge.screen.openstax.di;

import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.screen.openstax.OpenStaxDetailFragment;
import com.ixvobex.studyedge.screen.openstax.OpenStaxDetailFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOpenStaxDetailComponent implements OpenStaxDetailComponent {
  private final AppComponent appComponent;

  private DaggerOpenStaxDetailComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsManager getAnalyticsManager() {
    // A new AnalyticsManager is made for every injection, so two detail fragments never share a
    // wrapper, even when the parent returns the same analytics object. A null from
    // provideAnalytics stops the injection with the quoted message.
    return new AnalyticsManager(Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OpenStaxDetailFragment fragment) {
    injectOpenStaxDetailFragment(fragment);
  }

  private OpenStaxDetailFragment injectOpenStaxDetailFragment(OpenStaxDetailFragment instance) {
    OpenStaxDetailFragment_MembersInjector.injectAnalyticsManager(instance, getAnalyticsManager());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused immediately, so a later build failure can only mean this setter was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OpenStaxDetailComponent build() {
      // Fails when the parent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOpenStaxDetailComponent(appComponent);
    }
  }
}
