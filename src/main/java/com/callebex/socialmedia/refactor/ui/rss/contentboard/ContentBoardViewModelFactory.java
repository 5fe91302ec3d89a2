package com.callebex.socialmedia.refactor.ui.rss.contentboard;

import com.callebex.socialmedia.refactor.api.rss.RssRepository;

/**
 * Static factory that creates a ContentBoardViewModel from an RssRepository, with no other setup.
 */
public final class ContentBoardViewModelFactory {
  public static ContentBoardViewModel newInstance(RssRepository rssRepository) {
    return new ContentBoardViewModel(rssRepository);
  }
}
