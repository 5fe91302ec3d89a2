/*
 * Turns a RegisterRetrofitService into app.api.RegistrationService through
 * RepositoryModule.provideRegisterRepository, throwing a NullPointerException when the module
 * returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.register.RegisterRetrofitService;

import dagger.internal.Preconditions;

import app.api.RegistrationService;

public final class RegisterUseCaseProvider {
  public static RegistrationService provideRegisterUseCase(RegisterRetrofitService dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRegisterRepository(dataSource));
  }
}
