/*
 * Returns LoginViewModel's class name as a key, passed through Dagger's provides-method null
 * check.
 */
package com.callebex.socialmedia.refactor.ui.authorization.login;

import dagger.internal.Preconditions;

public final class LoginViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(LoginViewModelClassName.getClassName());
    }
}
