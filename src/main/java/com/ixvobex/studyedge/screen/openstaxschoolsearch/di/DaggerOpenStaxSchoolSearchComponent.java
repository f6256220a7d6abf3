/*
 * Builds the injector for OpenStaxSchoolSearchFragment from an AppComponent, which must be given
 * to the Builder before build. On each inject it wraps the app-wide analytics object in a new
 * AnalyticsManager and writes it into the fragment through the static setter, so no provider or
 * cached value is kept here.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch.di;

import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.screen.openstaxschoolsearch.OpenStaxSchoolSearchFragment;
import com.ixvobex.studyedge.screen.openstaxschoolsearch.OpenStaxSchoolSearchFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOpenStaxSchoolSearchComponent implements OpenStaxSchoolSearchComponent {
  private final AppComponent appComponent;

  private DaggerOpenStaxSchoolSearchComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsManager getAnalyticsManager() {
    // A null from provideAnalytics stops injection with a NullPointerException carrying this
    // message, and each call creates a separate AnalyticsManager.
    return new AnalyticsManager(Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OpenStaxSchoolSearchFragment fragment) {
    injectOpenStaxSchoolSearchFragment(fragment);
  }

  private OpenStaxSchoolSearchFragment injectOpenStaxSchoolSearchFragment(
      OpenStaxSchoolSearchFragment instance) {
    OpenStaxSchoolSearchFragment_MembersInjector.injectAnalyticsManager(instance, getAnalyticsManager());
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

    public OpenStaxSchoolSearchComponent build() {
      // Throws IllegalStateException when appComponent was never set, because the setter above
      // already rejects null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOpenStaxSchoolSearchComponent(appComponent);
    }
  }
}
