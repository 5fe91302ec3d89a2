package app.di2;

import com.callebex.socialmedia.refactor.api.session.SessionService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class SessionServiceProvider implements DependencyFactory {
  /**
   * Builds the SessionService from the given Retrofit via NetworkModule.provideSessionApi.
   */
  public static SessionService provideSessionService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideSessionApi(retrofit));
  }
}
