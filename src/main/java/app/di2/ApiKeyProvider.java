package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ApiKeyProvider {
  /**
   * The generic error message, derived from the Context by AppModule.createGenericErrorMessage.
   */
  public static String provideApiKey(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createGenericErrorMessage(context));
  }
}
