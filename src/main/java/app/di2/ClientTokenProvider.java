package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class ClientTokenProvider implements DependencyFactory {
  /**
   * The string comes from NetworkModule.provideConnectionErrorMessage and is built from the
   * Context.
   */
  public static String provideClientToken(Context context) {
    return Preconditions.d(NetworkModule.INSTANCE.provideConnectionErrorMessage(context));
  }
}
