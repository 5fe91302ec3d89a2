/*
 * Supplies the fully qualified name of ForgotUsernameViewModel as a plain string constant.
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgotusername;

public final class ForgotUsernameViewModelClassName {
  public static String getClassName() {
    return "com.callebex.socialmedia.refactor.ui.authorization.forgotusername.ForgotUsernameViewModel";
  }
}
