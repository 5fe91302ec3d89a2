/*
 * Exposes the AddAccountViewModel class-name string as a key, both as a Provider instance and
 * through a static call. The static method passes the value through a null check, so a null name
 * fails instead of being returned.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AddAccountViewModelKey implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModelClassName.get());
    }
}
