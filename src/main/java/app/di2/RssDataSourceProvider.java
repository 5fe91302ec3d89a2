package app.di2;

import com.callebex.socialmedia.refactor.api.rss.RssApi;
import com.callebex.socialmedia.refactor.api.rss.RssRepository;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class RssDataSourceProvider implements DependencyFactory {
  /**
   * Turns an RssApi into the RssRepository, the type RssUseCaseProvider accepts as input.
   */
  public static RssRepository provideRssDataSource(RssApi rssService) {
    return Preconditions.d(ServiceModule.INSTANCE.provideRssService(rssService));
  }
}
