/*
 * Builds a Dagger component that injects the institution-choice fragment, taking its analytics
 * source from a parent AppComponent. The builder needs an AppComponent before build. After that,
 * each inject call builds a new AnalyticsManager and places it in the fragment through the members
 * injector's static helper.
 */
package com.ixvobex.studyedge.screen.chooseinstitution.di;

import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.screen.chooseinstitution.ChooseInstitutionFragment;
import com.ixvobex.studyedge.screen.chooseinstitution.ChooseInstitutionFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChooseInstitutionComponent implements ChooseInstitutionComponent {
  private final AppComponent appComponent;

  private DaggerChooseInstitutionComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsManager getAnalyticsManager() {
    // A new AnalyticsManager is made on every call, so every injected fragment gets its own
    // wrapper around whatever provideAnalytics returns. A null from the parent fails right here
    // with the quoted message.
    return new AnalyticsManager(Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ChooseInstitutionFragment fragment) {
    injectChooseInstitutionFragment(fragment);
  }

  private ChooseInstitutionFragment injectChooseInstitutionFragment(
      ChooseInstitutionFragment instance) {
    ChooseInstitutionFragment_MembersInjector.injectAnalyticsManager(instance, getAnalyticsManager());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null is rejected when it is passed in, not later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChooseInstitutionComponent build() {
      // Fails if appComponent was never set, so a component cannot exist without its parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseInstitutionComponent(appComponent);
    }
  }
}
