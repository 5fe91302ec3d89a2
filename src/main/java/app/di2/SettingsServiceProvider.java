/*
 * Creates the SettingsService from Retrofit through NetworkModule.provideSettingsApi, throwing a
 * NullPointerException if the module returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.settings.SettingsService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SettingsServiceProvider {
  public static SettingsService provideSettingsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSettingsApi(retrofit));
  }
}
