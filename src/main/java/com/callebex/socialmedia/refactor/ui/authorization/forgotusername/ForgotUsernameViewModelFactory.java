/*
 * Builds a new ForgotUsernameViewModel with no arguments on each call.
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgotusername;

public final class ForgotUsernameViewModelFactory {
  public static ForgotUsernameViewModel create() {
    return new ForgotUsernameViewModel();
  }
}
