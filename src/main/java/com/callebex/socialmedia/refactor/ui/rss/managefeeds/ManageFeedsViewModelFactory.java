/*
 * Creates a new ManageFeedsViewModel on each call, passing the given RssRepository straight to its
 * constructor.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds;

import javax.inject.Provider;

import com.callebex.socialmedia.refactor.api.rss.RssRepository;

public final class ManageFeedsViewModelFactory {
    public static ManageFeedsViewModel newInstance(RssRepository repository) {
        return new ManageFeedsViewModel(repository);
    }
}
