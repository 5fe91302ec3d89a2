package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails;

public interface SocialAccountDetailsFragmentInjector {
  /**
   * The object returned by generatedComponent() is cast to this type for fragment injection.
   */
  void injectFragment(SocialAccountDetailsFragment socialAccountDetailsFragment);
}
