/*
 * Creates a fresh RssFeedsOnboardingViewModel on every call, handing the given RssRepository
 * directly to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.rss.onboarding;

import javax.inject.Provider;

import com.callebex.socialmedia.refactor.api.rss.RssRepository;

public final class RssFeedsOnboardingViewModelFactory {
    public static RssFeedsOnboardingViewModel newInstance(RssRepository repository) {
        return new RssFeedsOnboardingViewModel(repository);
    }
}
