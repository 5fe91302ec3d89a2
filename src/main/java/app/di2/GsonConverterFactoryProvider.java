/*
 * Turns the Gson instance into the Converter.Factory that RetrofitProvider takes, through
 * NetworkModule.provideGsonConverterFactory, and rejects null.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class GsonConverterFactoryProvider {
  public static Converter.Factory provideGsonConverterFactory(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactory(gson));
  }
}
