/*
 * Builds the SaveCookiesInterceptor from LocalStorage through
 * NetworkModule.provideReceivedCookiesInterceptor; OkHttpClientProvider takes it as its second
 * argument, and null throws.
 */
package app.di2;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.server.data.SaveCookiesInterceptor;

import dagger.internal.Preconditions;

public final class ServerTokenStoreProvider {
  public static SaveCookiesInterceptor provideServerTokenStore(LocalStorage prefDataSource) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReceivedCookiesInterceptor(prefDataSource));
  }
}
