package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class GsonProvider implements DependencyFactory {
  /**
   * Takes no inputs; the Gson comes wholly from NetworkModule and is not cached here.
   */
  public static Gson provideGson() {
    return Preconditions.d(NetworkModule.INSTANCE.provideGson());
  }
}
