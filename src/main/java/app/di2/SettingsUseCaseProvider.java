package app.di2;

import com.callebex.socialmedia.refactor.api.settings.SettingsRetrofitService;

import dagger.internal.Preconditions;

import com.callebex.socialmedia.refactor.api.settings.SettingsRepository;

public final class SettingsUseCaseProvider {
  /**
   * The SettingsRepository returned lives in the api.settings package and is built from the
   * SettingsRetrofitService.
   */
  public static SettingsRepository provideSettingsUseCase(SettingsRetrofitService dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSettingsRepository(dataSource));
  }
}
