package app.di2;

import com.facebook.login.LoginManager;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class LoginManagerProvider implements DependencyFactory {
  /**
   * Hands out the SDK's single LoginManager through FacebookSdkHelper.getLoginManager.
   */
  public static LoginManager provideLoginManager() {
    return Preconditions.d(FacebookSdkHelper.INSTANCE.getLoginManager());
  }
}
