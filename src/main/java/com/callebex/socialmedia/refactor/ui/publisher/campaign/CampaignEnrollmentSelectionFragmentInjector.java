package com.callebex.socialmedia.refactor.ui.publisher.campaign;

public interface CampaignEnrollmentSelectionFragmentInjector {
    /**
     * The component from Hilt_CampaignEnrollmentSelectionFragment.generatedComponent() is cast to this before
     * injecting.
     */
    void injectCampaignEnrollmentSelectionFragment(CampaignEnrollmentSelectionFragment fragment);
}
