/*
 * Returns the content-library view-model key, which is the class name, after Dagger's non-null
 * check on provided values.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary;

import dagger.internal.Preconditions;

public final class ContentLibraryViewModelKeyProvider {
   public static String getViewModelKey() {
      return Preconditions.checkNotNullFromProvides(ContentLibraryViewModelClassName.getViewModelClassName());
   }
}
