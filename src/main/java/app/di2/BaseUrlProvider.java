/*
 * Supplies the String from AppModule.createBaseUrl for the Context, throwing if it is null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class BaseUrlProvider {
  public static String provideBaseUrl(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createBaseUrl(context));
  }
}
