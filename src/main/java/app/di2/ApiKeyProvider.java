package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class ApiKeyProvider implements DependencyFactory {
  /**
   * The key string is derived from the Context by AppModule.createApiKey.
   */
  public static String provideApiKey(Context context) {
    return Preconditions.d(AppModule.INSTANCE.createApiKey(context));
  }
}
