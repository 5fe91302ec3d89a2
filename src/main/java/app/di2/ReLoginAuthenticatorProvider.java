/*
 * Builds the ReLoginAuthenticator from LocalStorage and the LoadingManager through
 * NetworkModule.provideReLoginAuthenticator; AppStateManagerProvider supplies that LoadingManager
 * type, and OkHttpClientProvider takes the result.
 */
package app.di2;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.refactor.manager.LoadingManager;
import com.callebex.socialmedia.server.data.ReLoginAuthenticator;

import dagger.internal.Preconditions;

public final class ReLoginAuthenticatorProvider {
  public static ReLoginAuthenticator provideReLoginAuthenticator(LocalStorage localStorage,
      LoadingManager manager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReLoginAuthenticator(localStorage, manager));
  }
}
