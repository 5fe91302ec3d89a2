/*
 * Returns the ViewModel's fully qualified class name; checkNotNullFromProvides throws if that name
 * were null.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate;

import dagger.internal.Preconditions;

public final class ReviewsEditSmsTemplateViewModelKey {
  public static String newReviewsEditSmsTemplateViewModel() {
    return Preconditions.checkNotNullFromProvides(ReviewsEditSmsTemplateViewModelName.getClassName());
  }
}
