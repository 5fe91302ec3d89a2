package app.di2;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class CookieManagerProvider implements DependencyFactory {
  /**
   * Takes no inputs; the android.webkit CookieManager comes from AppModule.createCookieManager.
   */
  public static CookieManager provideCookieManager() {
    return Preconditions.d(AppModule.INSTANCE.createCookieManager());
  }
}
