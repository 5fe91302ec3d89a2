package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class UserAgentProvider {
  /**
   * The connection error message, derived from the Context by AppModule.
   */
  public static String provideUserAgent(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createConnectionErrorMessage(context));
  }
}
