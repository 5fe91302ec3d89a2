/*
 * Returns the RssFeedsOnboardingViewModel class name, run through Dagger's
 * checkNotNullFromProvides so that a null value fails immediately.
 */
package com.callebex.socialmedia.refactor.ui.rss.onboarding;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RssFeedsOnboardingViewModelKey {
    public static String value() {
        return Preconditions.checkNotNullFromProvides(RssFeedsOnboardingViewModelClassName.get());
    }
}
