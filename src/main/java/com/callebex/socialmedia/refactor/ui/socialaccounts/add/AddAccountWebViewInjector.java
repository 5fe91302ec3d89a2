/*
 * Contract through which the dependency component fills the fields of an
 * AddAccountWebViewFragment.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

public interface AddAccountWebViewInjector {

    void inject(AddAccountWebViewFragment fragment);
}
