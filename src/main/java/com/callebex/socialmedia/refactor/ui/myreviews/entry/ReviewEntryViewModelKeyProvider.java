package com.callebex.socialmedia.refactor.ui.myreviews.entry;

import dagger.internal.Preconditions;

public final class ReviewEntryViewModelKeyProvider implements aa.a_2 {

  public static String provideViewModelKey() {
    // The key comes from the name string, so a class rename has to update the name, and with it
    // the key.
    return Preconditions.d(ReviewEntryViewModelName.getViewModelName());
  }
}
