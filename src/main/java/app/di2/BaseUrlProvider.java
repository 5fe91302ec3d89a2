package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class BaseUrlProvider implements DependencyFactory {
  /**
   * The base URL string is derived from the Context by AppModule.
   */
  public static String provideBaseUrl(Context context) {
    return Preconditions.d(AppModule.INSTANCE.createBaseUrl(context));
  }
}
