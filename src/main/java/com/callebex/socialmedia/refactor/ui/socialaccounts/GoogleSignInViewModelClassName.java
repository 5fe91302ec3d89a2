/*
 * Supplies the fully qualified GoogleSignInViewModel class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts;

public final class GoogleSignInViewModelClassName {
   public static String getClassName() {
      return "com.callebex.socialmedia.refactor.ui.socialaccounts.GoogleSignInViewModel";
   }
}
