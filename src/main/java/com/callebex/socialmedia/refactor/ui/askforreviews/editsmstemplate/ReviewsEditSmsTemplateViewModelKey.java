package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate;

import aa.a_2;

import dagger.internal.b_2;

/**
 * The key is derived from ReviewsEditSmsTemplateViewModelName, so it follows that string.
 */
public final class ReviewsEditSmsTemplateViewModelKey implements a_2 {
  public static String newReviewsEditSmsTemplateViewModel() {
    return b_2.d(ReviewsEditSmsTemplateViewModelName.getClassName());
  }
}
