/*
 * Supplies the LoginManager from FacebookSdkHelper.getLoginManager, which returns the SDK's shared
 * instance.
 */
package app.di2;

import com.facebook.login.LoginManager;

import dagger.internal.Preconditions;

public final class LoginManagerProvider {
  public static LoginManager provideLoginManager() {
    return Preconditions.checkNotNullFromProvides(FacebookSdkHelper.INSTANCE.getLoginManager());
  }
}
