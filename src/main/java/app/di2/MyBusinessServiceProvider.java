/*
 * Creates the MyBusinessApi from Retrofit through NetworkModule.provideMyBusinessApi, rejecting a
 * null result with a NullPointerException.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MyBusinessServiceProvider {
  public static MyBusinessApi provideMyBusinessService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMyBusinessApi(retrofit));
  }
}
