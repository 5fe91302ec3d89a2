package com.callebex.socialmedia.refactor.ui.publisher.campaign;

public interface CampaignDetailFragmentInjector {
    /**
     * The component from Hilt_CampaignDetailFragment.generatedComponent() is cast to this before injecting.
     */
    void injectCampaignDetailFragment(CampaignDetailFragment fragment);
}
