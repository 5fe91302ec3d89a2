package com.callebex.socialmedia.refactor.ui.contentlibrary;

import dagger.internal.Preconditions;

public final class ContentLibraryViewModelKeyProvider implements aa.a_2 {
   public static String getViewModelKey() {
      // The key is derived from the class name string, not from the class itself.
      return Preconditions.d(ContentLibraryViewModelClassName.getViewModelClassName());
   }
}
