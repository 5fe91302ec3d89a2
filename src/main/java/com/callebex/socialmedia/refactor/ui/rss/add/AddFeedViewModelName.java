package com.callebex.socialmedia.refactor.ui.rss.add;

/**
 * The string must match AddFeedViewModel's real package and class name.
 */
public final class AddFeedViewModelName {
    // Fully qualified class name of the view model, used as its binding key.
    public static String getClassName() { return "com.callebex.socialmedia.refactor.ui.rss.add.AddFeedViewModel"; }
}
