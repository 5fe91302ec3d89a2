package com.callebex.socialmedia.refactor.ui.rss.contentboard;

import dagger.internal.Preconditions;

/**
 * Supplies ContentBoardViewModelName's class name as the key, throwing if it is null.
 */
public final class ContentBoardViewModelKey {
    public static String getKey() { return Preconditions.checkNotNullFromProvides(ContentBoardViewModelName.getClassName()); }
}
