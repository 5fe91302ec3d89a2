/*
 * Assembles the OkHttpClient from two cookie interceptors, the version interceptor, the
 * ReLoginAuthenticator and the Cache through NetworkModule.provideOkHttpClient, throwing a
 * NullPointerException on null.
 */
package app.di2;

import com.callebex.socialmedia.server.data.AddCookiesInterceptor;
import com.callebex.socialmedia.server.data.MobileVersionInterceptor;
import com.callebex.socialmedia.server.data.ReLoginAuthenticator;
import com.callebex.socialmedia.server.data.SaveCookiesInterceptor;

import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {
  /**
   * Each argument type has a provider here: the ServerSessionStore, ServerTokenStore,
   * AuthTokenStore, ReLoginAuthenticator and HttpCache providers.
   */
  public static OkHttpClient provideOkHttpClient(AddCookiesInterceptor addCookiesInterceptor,
      SaveCookiesInterceptor sessionInterceptor, MobileVersionInterceptor versionInterceptor,
      ReLoginAuthenticator authenticator, Cache cache) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(addCookiesInterceptor,
        sessionInterceptor, versionInterceptor,
        authenticator, cache));
  }
}
