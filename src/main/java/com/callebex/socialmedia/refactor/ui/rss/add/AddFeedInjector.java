package com.callebex.socialmedia.refactor.ui.rss.add;

/**
 * Injection interface that the fragment's component is cast to for AddFeedFragment.
 */
public interface AddFeedInjector {
    void inject(AddFeedFragment frag);
}
