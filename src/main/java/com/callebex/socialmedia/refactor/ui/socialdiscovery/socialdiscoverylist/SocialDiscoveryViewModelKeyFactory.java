/*
 * Returns the view model's class name as a key; a null name would throw NullPointerException.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist;

public final class SocialDiscoveryViewModelKeyFactory {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SocialDiscoveryViewModelKeys.getClassName());
  }
}
