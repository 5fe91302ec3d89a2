package com.callebex.socialmedia.refactor.ui.authorization.resetpassword;

import dagger.internal.Preconditions;

public final class ResetPasswordViewModelKeyProvider implements aa.a_2 {
   public static String getViewModelKey() {
      // The key is derived from the class name string, not from the class itself.
      return Preconditions.d(ResetPasswordViewModelClassName.getViewModelClassName());
   }
}
