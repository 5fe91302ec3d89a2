package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ApiKeyProvider {
  /**
   * The key string is derived from the Context by AppModule.createApiKey.
   */
  public static String provideApiKey(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createApiKey(context));
  }
}
