package com.callebex.socialmedia.refactor.ui.socialwizard;

/**
 * The object returned by generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface SocialWizardActivityInjector {
    void inject(SocialWizardActivity FragmentClassName);
}
