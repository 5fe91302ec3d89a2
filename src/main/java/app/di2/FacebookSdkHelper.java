/*
 * Holds a single stateless instance that exposes Facebook SDK factories, used by
 * CallbackManagerProvider and LoginManagerProvider.
 */
package app.di2;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

public final class FacebookSdkHelper {
  public static final FacebookSdkHelper INSTANCE = new FacebookSdkHelper();

  private FacebookSdkHelper() {}

  /**
   * Returns a new CallbackManager on each call.
   */
  public final CallbackManager createCallbackManager() {
    return CallbackManager.Factory.create();
  }

  /**
   * Returns the SDK's shared LoginManager.
   */
  public final LoginManager getLoginManager() {
    return LoginManager.Companion.getInstance();
  }
}
