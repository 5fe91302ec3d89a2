/*
 * Holds the fully qualified ContentLibraryViewModel class name as a constant key string.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary;

public final class ContentLibraryViewModelClassName {
   public static String getViewModelClassName() {
      return "com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModel";
   }
}
