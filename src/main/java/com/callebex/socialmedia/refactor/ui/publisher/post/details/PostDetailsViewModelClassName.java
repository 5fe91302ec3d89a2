/*
 * Returns the fully qualified PostDetailsViewModel class name as a constant, read by
 * PostDetailsViewModelKey.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details;

public final class PostDetailsViewModelClassName {
    public static String className() {
        return "com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModel";
    }
}
