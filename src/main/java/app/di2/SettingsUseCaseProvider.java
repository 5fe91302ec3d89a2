/*
 * Turns a SettingsRetrofitService into app.api.AuthService through
 * RepositoryModule.provideSettingsRepository, throwing a NullPointerException when that method
 * returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.settings.SettingsRetrofitService;

import dagger.internal.Preconditions;

import app.api.AuthService;

public final class SettingsUseCaseProvider {
  public static AuthService provideSettingsUseCase(SettingsRetrofitService dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSettingsRepository(dataSource));
  }
}
