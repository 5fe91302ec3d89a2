package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Converter;

public final class GsonConverterFactoryProvider implements DependencyFactory {
  /**
   * Wraps the given Gson into a Converter.Factory, the type RetrofitProvider takes as its second
   * argument.
   */
  public static Converter.Factory provideGsonConverterFactory(Gson gson) {
    return Preconditions.d(NetworkModule.INSTANCE.provideGsonConverterFactory(gson));
  }
}
