package com.callebex.socialmedia.refactor.ui.publisher.campaign;

public interface CampaignSelectionFragmentListenerInjector {
    /**
     * The component from Hilt_CampaignSelectionFragment.generatedComponent() is cast to this before injecting.
     */
    void injectCampaignSelectionFragmentListener(CampaignSelectionFragmentListener listener);
}
