package com.callebex.socialmedia.refactor.ui.authorization.forgotusername;

import aa.a_2;

import dagger.internal.b_2;

/**
 * Derived from the class-name string, so the two must change together.
 */
public final class ForgotUsernameViewModelKey implements a_2 {
  public static String getKey() {
    return b_2.d(ForgotUsernameViewModelClassName.getClassName());
  }
}
