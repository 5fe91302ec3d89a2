/*
 * Contract through which the dependency component fills the fields of an AddOtherAccountFragment.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

public interface AddOtherAccountInjector {

    void inject(AddOtherAccountFragment fragment);
}
