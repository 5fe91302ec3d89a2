package com.callebex.socialmedia.refactor.ui.authorization.login;

import aa.a_2;

import dagger.internal.b_2;

/**
 * Key comes from the class-name string, so both must change together.
 */
public final class LoginViewModelKey implements a_2 {
    public static String getKey() {
        return b_2.d(LoginViewModelClassName.getClassName());
    }
}
