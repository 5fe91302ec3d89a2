/*
 * Creates the SessionService from Retrofit through NetworkModule.provideSessionApi, throwing a
 * NullPointerException rather than passing on null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.session.SessionService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SessionServiceProvider {
  public static SessionService provideSessionService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSessionApi(retrofit));
  }
}
