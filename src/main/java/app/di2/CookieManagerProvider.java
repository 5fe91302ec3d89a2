/*
 * Supplies the android.webkit CookieManager from AppModule.createCookieManager, failing fast on a
 * null result.
 */
package app.di2;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;

public final class CookieManagerProvider {
  public static CookieManager provideCookieManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createCookieManager());
  }
}
