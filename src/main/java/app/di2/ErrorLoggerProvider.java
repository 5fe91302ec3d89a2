/*
 * Assembles the ErrorMapper from the error-body converter and four message Strings through
 * AppModule.createErrorLogger, throwing a NullPointerException if that returns null.
 */
package app.di2;

import com.callebex.socialmedia.server.response.Error;

import dagger.internal.Preconditions;

import app.links.ErrorMapper;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ErrorLoggerProvider {
  public static ErrorMapper provideErrorLogger(Converter<ResponseBody, Error> errorConverter,
      String connectionErrorMessage, String genericErrorMessage, String timeoutErrorMessage,
      String pleaseLoginMessage) {
    // The arguments go through in the declared order, and because the four Strings share one type,
    // a reordering would still compile.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createErrorLogger(
            errorConverter,
            connectionErrorMessage,
        genericErrorMessage,
        timeoutErrorMessage,
        pleaseLoginMessage));
  }
}
