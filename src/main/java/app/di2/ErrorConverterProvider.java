package app.di2;

import com.callebex.socialmedia.server.response.Error;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ErrorConverterProvider implements DependencyFactory {
  /**
   * Builds the ResponseBody-to-Error converter from the Retrofit; ErrorLoggerProvider takes this
   * type as its first argument.
   */
  public static Converter<ResponseBody, Error> provideErrorConverter(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideErrorConverter(retrofit));
  }
}
