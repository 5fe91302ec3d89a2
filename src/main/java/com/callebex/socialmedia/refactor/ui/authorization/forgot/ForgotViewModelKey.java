/*
 * Returns ForgotViewModel's class name as a key, with Dagger's provides-method null check applied
 * to it.
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgot;

import dagger.internal.Preconditions;

public final class ForgotViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ForgotViewModelClassName.getClassName());
    }
}
