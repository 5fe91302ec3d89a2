package com.callebex.socialmedia.refactor.ui.rss.contentboard;

import di.DependencyFactory;

import dagger.internal.Preconditions;

public final class ContentBoardViewModelKey implements DependencyFactory {
    /**
     * Fails fast if the class name comes back null.
     */
    public static String getKey() { return Preconditions.checkNotNullFromProvides(ContentBoardViewModelName.getClassName()); }
}
