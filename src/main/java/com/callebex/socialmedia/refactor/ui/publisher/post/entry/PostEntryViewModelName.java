/*
 * Returns the fully qualified PostEntryViewModel class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry;

public final class PostEntryViewModelName {

    public static String getClassName() {
        return "com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel";
    }
}
