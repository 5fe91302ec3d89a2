/*
 * Returns the fully qualified RssFeedsOnboardingViewModel class name as a fixed string, used by
 * RssFeedsOnboardingViewModelKey.
 */
package com.callebex.socialmedia.refactor.ui.rss.onboarding;

/**
 * ViewModel key for RssFeedsOnboardingViewModel.
 */
public final class RssFeedsOnboardingViewModelClassName {
    public static String get() {
        return "com.callebex.socialmedia.refactor.ui.rss.onboarding.RssFeedsOnboardingViewModel";
    }
}
