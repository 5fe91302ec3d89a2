/*
 * Returns the SMS-validation view-model key, which is the class name, after Dagger's non-null
 * check on provided values.
 */
package com.callebex.socialmedia.refactor.ui.authorization.smsvalidation;

import dagger.internal.Preconditions;

public final class SmsValidationViewModelKeyProvider {
   public static String getViewModelKey() {
      return Preconditions.checkNotNullFromProvides(SmsValidationViewModelClassName.getViewModelClassName());
   }
}
