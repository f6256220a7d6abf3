/*
 * Dagger component for the register screen that borrows the validators and session manager from a
 * parent AppComponent. A caller obtains a Builder, must pass an AppComponent, then calls build();
 * inject(fragment) then writes three values into a RegisterFragment through its members injector.
 */
package com.ixvobex.studyedge.screen.register.di;

import com.ixvobex.studyedge.application.di.AppComponent;
import com.ixvobex.studyedge.screen.register.RegisterFragment;
import com.ixvobex.studyedge.screen.register.RegisterFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterComponent implements RegisterComponent {
  private final AppComponent appComponent;

  private DaggerRegisterComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RegisterFragment fragment) {
    injectRegisterFragment(fragment);
  }

  /**
   * Values are requested from AppComponent on every injection and not cached here; a null from any
   * of them throws NullPointerException, leaving only the fields set before it assigned.
   */
  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    RegisterFragment_MembersInjector.injectEmptyValidator(instance, Preconditions.checkNotNull(appComponent.provideEmptyValidator(), "Cannot return null from a non-@Nullable component method"));
    RegisterFragment_MembersInjector.injectEmailValidator(instance, Preconditions.checkNotNull(appComponent.provideEmailValidator(), "Cannot return null from a non-@Nullable component method"));
    RegisterFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so a missing parent fails here rather than at injection time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegisterComponent build() {
      // Calling build() without appComponent(...) throws IllegalStateException naming
      // AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegisterComponent(appComponent);
    }
  }
}
