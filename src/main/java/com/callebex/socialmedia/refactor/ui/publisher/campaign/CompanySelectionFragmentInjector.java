package com.callebex.socialmedia.refactor.ui.publisher.campaign;

public interface CompanySelectionFragmentInjector {
    /**
     * The component from Hilt_CompanySelectionFragment.generatedComponent() is cast to this before injecting.
     */
    void injectCompanySelectionFragment(CompanySelectionFragment fragment);
}
