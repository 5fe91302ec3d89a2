/*
 * Supplies the Gson built by NetworkModule.provideGson, rejecting null.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class GsonProvider {
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson());
  }
}
