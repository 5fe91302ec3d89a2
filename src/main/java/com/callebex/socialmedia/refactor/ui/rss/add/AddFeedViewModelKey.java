/*
 * Returns AddFeedViewModelName's class name as the key, and throws if that name is null.
 */
package com.callebex.socialmedia.refactor.ui.rss.add;

import dagger.internal.Preconditions;

public final class AddFeedViewModelKey {
    public static String getKey() { return Preconditions.checkNotNullFromProvides(AddFeedViewModelName.getClassName()); }
}
