/*
 * Builds an AutoPostSettingsViewModel by passing the given ReviewService straight to its
 * constructor.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.autopost;

import app.api.ReviewService;

public final class AutoPostSettingsViewModelFactory {
  public static AutoPostSettingsViewModel create(ReviewService reviewService) {
    return new AutoPostSettingsViewModel(reviewService);
  }
}
