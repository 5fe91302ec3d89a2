/*
 * The component type that injectFragment casts to before injecting the SMS-validation fragment.
 */
package com.callebex.socialmedia.refactor.ui.authorization.smsvalidation;

public interface SmsValidationFragment_GeneratedInjector {
   void injectSmsValidationFragment(SmsValidationFragment fragment);
}
