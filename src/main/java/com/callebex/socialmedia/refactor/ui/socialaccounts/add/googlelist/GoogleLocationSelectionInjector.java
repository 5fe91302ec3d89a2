package com.callebex.socialmedia.refactor.ui.socialaccounts.add.googlelist;

/**
 * inject() casts the object from generatedComponent() to this type, once per fragment.
 */
public interface GoogleLocationSelectionInjector {
    void injectGoogleLocationSelectionFragment(GoogleLocationSelectionFragment googleLocationSelectionFragment);

}
