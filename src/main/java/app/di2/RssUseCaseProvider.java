/*
 * Turns an RssRepository into app.api.RssService through RepositoryModule.provideRssRepository,
 * throwing a NullPointerException on a null result.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.rss.RssRepository;

import dagger.internal.Preconditions;

import app.api.RssService;

public final class RssUseCaseProvider {
  public static RssService provideRssUseCase(RssRepository rssRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRssRepository(rssRepository));
  }
}
