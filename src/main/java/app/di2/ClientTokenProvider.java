/*
 * Returns the String from NetworkModule.provideConnectionErrorMessage for the Context, throwing a
 * NullPointerException when it is null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ClientTokenProvider {
  public static String provideClientToken(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConnectionErrorMessage(context));
  }
}
