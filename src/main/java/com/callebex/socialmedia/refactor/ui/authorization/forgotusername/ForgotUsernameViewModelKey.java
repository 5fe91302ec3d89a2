/*
 * Returns ForgotUsernameViewModel's class name as a key, passed through Dagger's provides-method
 * null check.
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgotusername;

import dagger.internal.Preconditions;

public final class ForgotUsernameViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ForgotUsernameViewModelClassName.getClassName());
  }
}
