package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class UserAgentProvider implements DependencyFactory {
  /**
   * The user-agent string is derived from the Context by AppModule.
   */
  public static String provideUserAgent(Context context) {
    return Preconditions.d(AppModule.INSTANCE.createUserAgent(context));
  }
}
