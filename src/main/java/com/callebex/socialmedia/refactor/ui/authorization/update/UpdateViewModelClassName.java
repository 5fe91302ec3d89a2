/*
 * Holds the fully qualified UpdateViewModel class name as a constant key string.
 */
package com.callebex.socialmedia.refactor.ui.authorization.update;

public final class UpdateViewModelClassName {
   public static String getViewModelClassName() {
      return "com.callebex.socialmedia.refactor.ui.authorization.update.UpdateViewModel";
   }
}
