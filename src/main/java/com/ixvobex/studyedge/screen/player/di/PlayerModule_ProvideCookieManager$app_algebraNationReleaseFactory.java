/*
 * Adapts PlayerModule's CookieManager method to Dagger's Factory interface. get() delegates to the
 * static helper, which calls the module and fails with a NullPointerException on null.
 */
package com.ixvobex.studyedge.screen.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class PlayerModule_ProvideCookieManager$app_algebraNationReleaseFactory implements Factory<CookieManager> {
  private final PlayerModule module;

  public PlayerModule_ProvideCookieManager$app_algebraNationReleaseFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager$app_algebraNationRelease(module);
  }

  public static PlayerModule_ProvideCookieManager$app_algebraNationReleaseFactory create(PlayerModule module) {
    return new PlayerModule_ProvideCookieManager$app_algebraNationReleaseFactory(module);
  }

  /**
   * The module method runs on every call and nothing here caches the CookieManager, so repeated
   * get() calls return whatever the module returns each time.
   */
  public static CookieManager provideCookieManager$app_algebraNationRelease(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideCookieManager$app_algebraNationRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
