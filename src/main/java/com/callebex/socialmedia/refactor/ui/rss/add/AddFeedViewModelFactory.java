/*
 * Static factory that builds an AddFeedViewModel from the given RssRepository, with no other
 * setup.
 */
package com.callebex.socialmedia.refactor.ui.rss.add;

import com.callebex.socialmedia.refactor.api.rss.RssRepository;

public final class AddFeedViewModelFactory {
  public static AddFeedViewModel newInstance(RssRepository rssRepository) {
    return new AddFeedViewModel(rssRepository);
  }
}
