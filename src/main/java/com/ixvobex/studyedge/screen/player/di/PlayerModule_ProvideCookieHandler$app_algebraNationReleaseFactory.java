/*
 * Exposes PlayerModule's CookieHandler binding as a Dagger Factory that depends on a
 * CookieManager. Each get() first pulls a CookieManager from cookieManagerProvider, then hands it
 * to the module method and null-checks what comes back. How often a new CookieManager is made
 * therefore depends on that provider, not on this class.
 */
package com.ixvobex.studyedge.screen.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieHandler;
import java.net.CookieManager;

import javax.inject.Provider;

public final class PlayerModule_ProvideCookieHandler$app_algebraNationReleaseFactory implements Factory<CookieHandler> {
  private final PlayerModule module;

  private final Provider<CookieManager> cookieManagerProvider;

  public PlayerModule_ProvideCookieHandler$app_algebraNationReleaseFactory(PlayerModule module,
      Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public CookieHandler get() {
    // The CookieManager is fetched on every call rather than stored at construction, so the
    // provider's own scoping decides whether instances are shared.
    return provideCookieHandler$app_algebraNationRelease(module, cookieManagerProvider.get());
  }

  public static PlayerModule_ProvideCookieHandler$app_algebraNationReleaseFactory create(PlayerModule module,
      Provider<CookieManager> cookieManagerProvider) {
    return new PlayerModule_ProvideCookieHandler$app_algebraNationReleaseFactory(module, cookieManagerProvider);
  }

  public static CookieHandler provideCookieHandler$app_algebraNationRelease(PlayerModule instance,
      CookieManager cookieManager) {
    return Preconditions.checkNotNull(instance.provideCookieHandler$app_algebraNationRelease(cookieManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
