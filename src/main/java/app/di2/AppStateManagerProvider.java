package app.di2;

import com.callebex.socialmedia.refactor.manager.LoadingManager;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class AppStateManagerProvider implements DependencyFactory {
  /**
   * The LoadingManager comes from NetworkModule.provideReAuthenticationManager, not from
   * AppModule.
   */
  public static LoadingManager provideAppStateManager() {
    return Preconditions.d(NetworkModule.INSTANCE.provideReAuthenticationManager());
  }
}
