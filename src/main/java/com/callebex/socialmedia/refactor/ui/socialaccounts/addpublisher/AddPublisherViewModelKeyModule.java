/*
 * Provides the AddPublisherViewModel key string, with a null check on the returned value.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher;

import dagger.internal.Preconditions;

public final class AddPublisherViewModelKeyModule {
    public static String provideKey() {
        // checkNotNullFromProvides throws on null. The key here is a constant literal, so it
        // passes.
        return Preconditions.checkNotNullFromProvides(AddPublisherViewModelKey.getViewModelClassName());
    }
}
