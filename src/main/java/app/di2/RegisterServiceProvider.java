/*
 * Creates the register-package RegistrationService, which is separate from
 * app.api.RegistrationService, from Retrofit through NetworkModule.provideRegisterApi; a null
 * result throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.register.RegistrationService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RegisterServiceProvider {
  public static RegistrationService provideRegisterService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRegisterApi(retrofit));
  }
}
