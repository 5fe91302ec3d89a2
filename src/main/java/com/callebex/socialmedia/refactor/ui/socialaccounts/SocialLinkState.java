/*
 * Holds the eligibility result computed by SocialLinkStatusChecker.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts;

public class SocialLinkState {
   public boolean eligible;
}
