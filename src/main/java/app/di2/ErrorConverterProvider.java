/*
 * Derives a Converter from ResponseBody to the server Error type out of Retrofit through
 * NetworkModule.provideErrorConverter; ErrorLoggerProvider takes this converter type as input.
 */
package app.di2;

import com.callebex.socialmedia.server.response.Error;

import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ErrorConverterProvider {
  public static Converter<ResponseBody, Error> provideErrorConverter(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideErrorConverter(retrofit));
  }
}
