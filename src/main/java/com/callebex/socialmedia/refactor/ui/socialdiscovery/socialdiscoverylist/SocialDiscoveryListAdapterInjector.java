/*
 * Stores the given adapter in the fragment's package-visible adapter field, overwriting any
 * earlier value.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist;

public final class SocialDiscoveryListAdapterInjector {
  public static void injectAdapter(SocialDiscoveryListFragment entryPoint,
      SocialDiscoveryListAdapter adapter) {
    entryPoint.adapter = adapter;
  }
}
