package com.callebex.socialmedia.refactor.ui.rss.contentboard;

/**
 * The string must match ContentBoardViewModel's real package and class name.
 */
public final class ContentBoardViewModelName {
    // Fully qualified class name of the view model, used as its binding key.
    public static String getClassName() { return "com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardViewModel"; }
}
