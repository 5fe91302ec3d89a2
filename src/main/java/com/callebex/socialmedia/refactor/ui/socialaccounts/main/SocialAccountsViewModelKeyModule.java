package com.callebex.socialmedia.refactor.ui.socialaccounts.main;

import dagger.internal.Preconditions;

public final class SocialAccountsViewModelKeyModule implements aa.a_2 {
    public static String provideKey() {
        // Returns the same fixed class-name string as SocialAccountsViewModelKey.
        return Preconditions.d(SocialAccountsViewModelKey.getViewModelClassName());
    }
}
