package app.di2;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.server.data.AddCookiesInterceptor;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class ServerSessionStoreProvider implements DependencyFactory {
  /**
   * Returns the AddCookiesInterceptor built from LocalStorage; OkHttpClientProvider takes this
   * type as its first argument.
   */
  public static AddCookiesInterceptor provideServerSessionStore(LocalStorage prefStore) {
    return Preconditions.d(NetworkModule.INSTANCE.provideCookiesInterceptor(prefStore));
  }
}
