/*
 * Supplies the ReviewDetailsViewModel class name as a key, and throws if getViewModelName returns
 * null.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.details;

import dagger.internal.Preconditions;

public final class ReviewDetailsViewModelKeyProvider {

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ReviewDetailsViewModelName.getViewModelName());
  }
}
