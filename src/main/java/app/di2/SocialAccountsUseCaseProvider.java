/*
 * Combines a SocialAccountsRepository and a LinksService into a PublisherService through
 * RepositoryModule.provideSocialAccountsRepository, in that argument order; Dagger's provides
 * check throws a NullPointerException on null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksService;
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsRepository;

import dagger.internal.Preconditions;

import app.api.PublisherService;

public final class SocialAccountsUseCaseProvider {
  public static PublisherService provideSocialAccountsUseCase(SocialAccountsRepository dataSource,
      LinksService linksService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSocialAccountsRepository(dataSource,
        linksService));
  }
}
