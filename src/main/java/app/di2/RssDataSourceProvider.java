/*
 * Turns the RssService that RssServiceProvider builds into an RssRepository through
 * ServiceModule.provideRssService; RssUseCaseProvider takes that repository, and null throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.rss.RssService;
import com.callebex.socialmedia.refactor.api.rss.RssRepository;

import dagger.internal.Preconditions;

public final class RssDataSourceProvider {
  public static RssRepository provideRssDataSource(RssService rssService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRssService(rssService));
  }
}
