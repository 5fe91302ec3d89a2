/*
 * Returns the fully qualified SocialAccountDetailsViewModel class name as a constant literal,
 * which the key provider uses.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails;

public final class SocialAccountDetailsViewModelName {
  public static String getClassName() {
    return "com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails.SocialAccountDetailsViewModel";
  }
}
