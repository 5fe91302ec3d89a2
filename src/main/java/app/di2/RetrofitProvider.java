/*
 * Builds the Retrofit instance from the OkHttpClient, the converter factory and the Context
 * through NetworkModule.provideRetrofit; the API providers here take it as input.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider {
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Converter.Factory gsonConverterFactory, Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, gsonConverterFactory, context));
  }
}
