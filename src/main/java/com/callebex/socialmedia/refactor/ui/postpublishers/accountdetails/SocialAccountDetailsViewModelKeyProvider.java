/*
 * Supplies the SocialAccountDetailsViewModel class-name string as a key; Dagger's check throws
 * NullPointerException on null.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails;

import dagger.internal.Preconditions;

public final class SocialAccountDetailsViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SocialAccountDetailsViewModelName.getClassName());
  }
}
