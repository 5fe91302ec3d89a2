package app.di2;

import com.facebook.CallbackManager;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class CallbackManagerProvider implements DependencyFactory {
  /**
   * Each call yields a fresh CallbackManager via FacebookSdkHelper.createCallbackManager.
   */
  public static CallbackManager provideCallbackManager() {
    return Preconditions.d(FacebookSdkHelper.INSTANCE.createCallbackManager());
  }
}
