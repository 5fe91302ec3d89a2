package com.callebex.socialmedia.refactor.ui.socialwizard.confirmation;

public interface ConfirmationFragmentInjector {
    /**
     * The cast in HiltConfirmationFragment.inject requires the object returned by generatedComponent() to implement
     * this.
     */
    void inject(SocialWizardConfirmationFragment FragmentClassName);
}
