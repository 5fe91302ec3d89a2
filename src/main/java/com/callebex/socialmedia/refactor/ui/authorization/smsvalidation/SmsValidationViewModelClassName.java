/*
 * Holds the fully qualified SmsValidationViewModel class name as a constant string, which serves
 * as its view-model key.
 */
package com.callebex.socialmedia.refactor.ui.authorization.smsvalidation;

public final class SmsValidationViewModelClassName {
   public static String getViewModelClassName() {
      return "com.callebex.socialmedia.refactor.ui.authorization.smsvalidation.SmsValidationViewModel";
   }
}
