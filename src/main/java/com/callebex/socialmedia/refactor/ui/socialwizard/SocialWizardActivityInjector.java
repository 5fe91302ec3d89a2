package com.callebex.socialmedia.refactor.ui.socialwizard;

/**
 * The object returned by z() must implement this, or the cast in inject() fails.
 */
public interface SocialWizardActivityInjector {
    void inject(SocialWizardActivity FragmentClassName);
}
