package com.callebex.socialmedia.refactor.ui.rss.add;

import di.DependencyFactory;

import dagger.internal.Preconditions;

public final class AddFeedViewModelKey implements DependencyFactory {
    /**
     * Fails fast if the class name comes back null.
     */
    public static String getKey() { return Preconditions.checkNotNullFromProvides(AddFeedViewModelName.getClassName()); }
}
