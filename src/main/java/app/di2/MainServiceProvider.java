/*
 * Creates the MainApi from Retrofit through NetworkModule.provideMainMenuApi, throwing a
 * NullPointerException if that method returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.main.MainApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MainServiceProvider {
  public static MainApi provideMainService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMainMenuApi(retrofit));
  }
}
