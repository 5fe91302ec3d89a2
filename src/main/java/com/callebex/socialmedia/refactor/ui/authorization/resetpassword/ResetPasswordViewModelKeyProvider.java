/*
 * Returns the reset-password view-model key, which is the class name, after Dagger's non-null
 * check on provided values.
 */
package com.callebex.socialmedia.refactor.ui.authorization.resetpassword;

import dagger.internal.Preconditions;

public final class ResetPasswordViewModelKeyProvider {
   public static String getViewModelKey() {
      return Preconditions.checkNotNullFromProvides(ResetPasswordViewModelClassName.getViewModelClassName());
   }
}
