/*
 * Supplies the fully qualified name of ForgotViewModel as a plain string constant.
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgot;

public final class ForgotViewModelClassName {
    public static String getClassName() {
        return "com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotViewModel";
    }
}
