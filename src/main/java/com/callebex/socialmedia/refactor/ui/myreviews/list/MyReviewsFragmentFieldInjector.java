/*
 * Assigns the injected HoursFormatter to the fragment's package-visible dateHelper field.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list;

import app.datetime.HoursFormatter;

public final class MyReviewsFragmentFieldInjector {
    public static void injectAdapterFactory(MyReviewsFragment instance, HoursFormatter dateHelper) {
        instance.dateHelper = dateHelper;
    }
}
