/*
 * Returns the ManageFeedsViewModel class name, passed through Dagger's checkNotNullFromProvides so
 * that a null value fails at once.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ManageFeedsViewModelKey {
    public static String value() {
        return Preconditions.checkNotNullFromProvides(ManageFeedsViewModelClassName.get());
    }
}
