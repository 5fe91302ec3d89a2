/*
 * Builds the MobileVersionInterceptor from LocalStorage through
 * NetworkModule.provideVersionInterceptor; OkHttpClientProvider takes this interceptor type, and a
 * null result throws.
 */
package app.di2;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.server.data.MobileVersionInterceptor;

import dagger.internal.Preconditions;

public final class AuthTokenStoreProvider {
  public static MobileVersionInterceptor provideAuthTokenStore(LocalStorage prefData) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVersionInterceptor(prefData));
  }
}
