package com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher;

/**
 * inject() casts the object from generatedComponent() to this type, once per fragment.
 */
public interface AddPublisherInjector {

  void injectAddPublisherFragment(AddPublisherFragment addPublisherFragment);
}
