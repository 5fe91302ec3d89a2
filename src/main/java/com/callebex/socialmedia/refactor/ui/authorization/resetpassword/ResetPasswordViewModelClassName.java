/*
 * Holds the fully qualified ResetPasswordViewModel class name as a constant string, which serves
 * as its view-model key.
 */
package com.callebex.socialmedia.refactor.ui.authorization.resetpassword;

public final class ResetPasswordViewModelClassName {
   public static String getViewModelClassName() {
      return "com.callebex.socialmedia.refactor.ui.authorization.resetpassword.ResetPasswordViewModel";
   }
}
