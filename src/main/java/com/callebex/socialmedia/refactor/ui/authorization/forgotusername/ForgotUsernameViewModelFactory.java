package com.callebex.socialmedia.refactor.ui.authorization.forgotusername;

import aa.a_2;

/**
 * Returns a fresh ForgotUsernameViewModel each call; it takes no dependencies.
 */
public final class ForgotUsernameViewModelFactory implements a_2 {
  public static ForgotUsernameViewModel create() {
    return new ForgotUsernameViewModel();
  }
}
