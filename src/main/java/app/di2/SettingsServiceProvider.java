package app.di2;

import com.callebex.socialmedia.refactor.api.settings.SettingsService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class SettingsServiceProvider implements DependencyFactory {
  /**
   * Returns SettingsService from NetworkModule.provideSettingsApi; the settings use case takes
   * SettingsRetrofitService, a different type.
   */
  public static SettingsService provideSettingsService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideSettingsApi(retrofit));
  }
}
