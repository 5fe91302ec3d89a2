package com.callebex.socialmedia.refactor.ui.authorization.forgot;

import aa.a_2;

import dagger.internal.b_2;

/**
 * Key is derived from the class-name string, so both must change together.
 */
public final class ForgotViewModelKey implements a_2 {
    public static String getKey() {
        return b_2.d(ForgotViewModelClassName.getClassName());
    }
}
