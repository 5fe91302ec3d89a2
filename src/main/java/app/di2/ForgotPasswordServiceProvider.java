/*
 * Creates the ForgotPasswordApi from Retrofit through NetworkModule.provideForgottenApi, throwing
 * a NullPointerException rather than passing a null API to ForgotPasswordDataSourceProvider.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ForgotPasswordServiceProvider {
  public static ForgotPasswordApi provideForgotPasswordService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideForgottenApi(retrofit));
  }
}
