/*
 * Contract through which the dependency component fills the fields of an AddAccountFragment.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

public interface AddAccountInjector {

    void inject(AddAccountFragment fragment);
}
