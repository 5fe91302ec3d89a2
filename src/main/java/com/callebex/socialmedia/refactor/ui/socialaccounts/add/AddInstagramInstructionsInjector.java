/*
 * Contract through which the dependency component fills the fields of an
 * AddInstagramInstructionsFragment.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

public interface AddInstagramInstructionsInjector {

    void inject(AddInstagramInstructionsFragment fragment);
}
