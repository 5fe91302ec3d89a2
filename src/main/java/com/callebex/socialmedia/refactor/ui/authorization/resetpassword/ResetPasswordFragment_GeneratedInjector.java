/*
 * The component type that injectFragment casts to before injecting the reset-password fragment.
 */
package com.callebex.socialmedia.refactor.ui.authorization.resetpassword;

public interface ResetPasswordFragment_GeneratedInjector {
   void injectResetPasswordFragment(ResetPasswordFragment fragment);
}
