/*
 * Wraps the SocialAccountsService2 that SocialAccountsServiceProvider builds into a
 * SocialAccountsRepository through ServiceModule.provideSocialAccountsService;
 * SocialAccountsUseCaseProvider takes it, and null throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsRepository;
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsService2;

import dagger.internal.Preconditions;

public final class SocialAccountsDataSourceProvider {
  public static SocialAccountsRepository provideSocialAccountsDataSource(
      SocialAccountsService2 socialAccountsService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSocialAccountsService(socialAccountsService));
  }
}
