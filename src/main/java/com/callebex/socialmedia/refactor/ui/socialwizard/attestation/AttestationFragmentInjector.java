package com.callebex.socialmedia.refactor.ui.socialwizard.attestation;

public interface AttestationFragmentInjector {
    /**
     * The object returned by generatedComponent() must implement this for HiltAttestationFragment.inject to
     * succeed.
     */
    void inject(SocialWizardAttestationFragment FragmentClassName);
}
