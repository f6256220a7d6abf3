/*
 * Turns OpenStaxModule's provider method into a Dagger Factory. The instance get and the static
 * helper both call the module and refuse a null result.
 */
package com.ixvobex.studyedge.screen.openstax.di;

import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenStaxModule_ProvideOpenStaxViewModelFactoryFactory implements Factory<OpenStaxViewModelFactory> {
  private final OpenStaxModule module;

  public OpenStaxModule_ProvideOpenStaxViewModelFactoryFactory(OpenStaxModule module) {
    this.module = module;
  }

  @Override
  public OpenStaxViewModelFactory get() {
    // Sends the call through the static helper, so the instance path and the path the component
    // uses share the same null check.
    return provideOpenStaxViewModelFactory(module);
  }

  public static OpenStaxModule_ProvideOpenStaxViewModelFactoryFactory create(OpenStaxModule module) {
    return new OpenStaxModule_ProvideOpenStaxViewModelFactoryFactory(module);
  }

  public static OpenStaxViewModelFactory provideOpenStaxViewModelFactory(OpenStaxModule instance) {
    // Calls the module every time without caching. A null result fails with the quoted message
    // instead of reaching the fragment.
    return Preconditions.checkNotNull(instance.provideOpenStaxViewModelFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
