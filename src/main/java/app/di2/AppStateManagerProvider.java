/*
 * Supplies the LoadingManager that NetworkModule.provideReAuthenticationManager creates, rejecting
 * a null result with a NullPointerException.
 */
package app.di2;

import com.callebex.socialmedia.refactor.manager.LoadingManager;

import dagger.internal.Preconditions;

public final class AppStateManagerProvider {
  public static LoadingManager provideAppStateManager() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReAuthenticationManager());
  }
}
