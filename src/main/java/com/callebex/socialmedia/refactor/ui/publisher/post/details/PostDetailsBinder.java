package com.callebex.socialmedia.refactor.ui.publisher.post.details;

import app.datetime.b_2;

public final class PostDetailsBinder {
    /**
     * This assigns the field directly, so dateHelper must stay package-visible.
     */
    public static void bindDateHelper(PostDetailsFragment instance, b_2 dateHelper) {
        instance.dateHelper = dateHelper;
    }
}
