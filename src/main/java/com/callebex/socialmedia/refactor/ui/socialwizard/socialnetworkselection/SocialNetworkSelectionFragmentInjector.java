package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection;

public interface SocialNetworkSelectionFragmentInjector {
	/**
	 * The object returned by generatedComponent() must implement this for the cast in
	 * HiltSocialNetworkSelectionFragment.inject.
	 */
	void inject(SocialNetworkSelectionFragment FragmentClassName);
}
