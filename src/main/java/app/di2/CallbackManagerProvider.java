/*
 * Supplies a CallbackManager from FacebookSdkHelper.createCallbackManager, which creates a new one
 * on each call.
 */
package app.di2;

import com.facebook.CallbackManager;

import dagger.internal.Preconditions;

public final class CallbackManagerProvider {
  public static CallbackManager provideCallbackManager() {
    return Preconditions.checkNotNullFromProvides(FacebookSdkHelper.INSTANCE.createCallbackManager());
  }
}
