package app.di2;

import com.callebex.socialmedia.refactor.api.main.MainApi;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class MainServiceProvider implements DependencyFactory {
  /**
   * Every MainApi built here depends on the Retrofit instance passed in.
   */
  public static MainApi provideMainService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideMainMenuApi(retrofit));
  }
}
