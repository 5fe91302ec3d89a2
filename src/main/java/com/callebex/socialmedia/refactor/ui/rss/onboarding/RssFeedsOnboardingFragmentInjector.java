/*
 * Declares the method that the fragment's component uses to inject an RssFeedsOnboardingFragment.
 */
package com.callebex.socialmedia.refactor.ui.rss.onboarding;

/**
 * Injector for RssFeedsOnboardingFragment.
 */
public interface RssFeedsOnboardingFragmentInjector {

  void inject(RssFeedsOnboardingFragment uncheckedCastToInject);
}
