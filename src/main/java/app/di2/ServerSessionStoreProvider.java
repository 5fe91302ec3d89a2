/*
 * Builds the AddCookiesInterceptor from LocalStorage through
 * NetworkModule.provideCookiesInterceptor; it is the first argument OkHttpClientProvider takes,
 * and null throws.
 */
package app.di2;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.server.data.AddCookiesInterceptor;

import dagger.internal.Preconditions;

public final class ServerSessionStoreProvider {
  public static AddCookiesInterceptor provideServerSessionStore(LocalStorage prefStore) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCookiesInterceptor(prefStore));
  }
}
