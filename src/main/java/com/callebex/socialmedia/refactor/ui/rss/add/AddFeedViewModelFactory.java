package com.callebex.socialmedia.refactor.ui.rss.add;

import di.DependencyFactory;

import com.callebex.socialmedia.refactor.api.rss.RssRepository;

public final class AddFeedViewModelFactory implements DependencyFactory {
  /**
   * Each call creates a new AddFeedViewModel, so any caching is left to callers.
   */
  public static AddFeedViewModel newInstance(RssRepository rssRepository) {
    return new AddFeedViewModel(rssRepository);
  }
}
