/*
 * Stores the given HoursFormatter in a PostDetailsFragment's dateHelper field, replacing any
 * earlier value.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details;

import app.datetime.HoursFormatter;

public final class PostDetailsBinder {
    public static void bindDateHelper(PostDetailsFragment instance, HoursFormatter dateHelper) {
        instance.dateHelper = dateHelper;
    }
}
