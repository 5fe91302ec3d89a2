/*
 * Supplies the ReviewEntryViewModel class name as a key, and throws rather than returning a null
 * name.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry;

import dagger.internal.Preconditions;

public final class ReviewEntryViewModelKeyProvider {

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ReviewEntryViewModelName.getViewModelName());
  }
}
