/*
 * Returns the fully qualified ManageFeedsViewModel class name as a fixed string, read by
 * ManageFeedsViewModelKey.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds;

/**
 * ViewModel key for ManageFeedsViewModel.
 */
public final class ManageFeedsViewModelClassName {
    public static String get() {
        return "com.callebex.socialmedia.refactor.ui.rss.managefeeds.ManageFeedsViewModel";
    }
}
