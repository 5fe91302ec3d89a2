package app.di2;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.server.data.MobileVersionInterceptor;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class AuthTokenStoreProvider implements DependencyFactory {
  /**
   * Returns the MobileVersionInterceptor built from LocalStorage; OkHttpClientProvider takes this
   * type as its third argument.
   */
  public static MobileVersionInterceptor provideAuthTokenStore(LocalStorage prefData) {
    return Preconditions.d(NetworkModule.INSTANCE.provideVersionInterceptor(prefData));
  }
}
