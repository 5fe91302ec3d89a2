/*
 * Supplies the fully qualified name of LoginViewModel as a string constant.
 */
package com.callebex.socialmedia.refactor.ui.authorization.login;

public final class LoginViewModelClassName {
    public static String getClassName() {
        return "com.callebex.socialmedia.refactor.ui.authorization.login.LoginViewModel";
    }
}
