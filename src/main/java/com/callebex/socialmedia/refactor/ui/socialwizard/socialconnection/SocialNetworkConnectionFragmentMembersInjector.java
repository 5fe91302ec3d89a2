/*
 * Assigns the given SocialConnectionAdapter to the fragment's adapter field, overwriting any
 * previous value.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection;

public final class SocialNetworkConnectionFragmentMembersInjector{

  public static void injectMembers(SocialNetworkConnectionFragment instance, SocialConnectionAdapter adapter) {
    instance.adapter = adapter;
  }
}
