package app.di2;

import com.callebex.socialmedia.refactor.api.register.RegisterApi;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class RegisterServiceProvider implements DependencyFactory {
  /**
   * Builds the RegisterApi from the given Retrofit via NetworkModule.provideRegisterApi.
   */
  public static RegisterApi provideRegisterService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideRegisterApi(retrofit));
  }
}
