/*
 * Provides the SocialAccountsViewModel key string, with a null check on the returned value.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.main;

import dagger.internal.Preconditions;

public final class SocialAccountsViewModelKeyModule {
    public static String provideKey() {
        // checkNotNullFromProvides throws on null. The value here is a constant, so it is returned
        // as-is.
        return Preconditions.checkNotNullFromProvides(SocialAccountsViewModelKey.getViewModelClassName());
    }
}
