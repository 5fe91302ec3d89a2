/*
 * Decides whether a social link is eligible, from its flags and connection state, and returns the
 * answer in a new SocialLinkState. The link must be non-null before computeState runs.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts;

import com.callebex.socialmedia.server.response.SocialLink;

public class SocialLinkStatusChecker {
   final SocialLink link;

   public SocialLinkStatusChecker(SocialLink link) {
      this.link = link;
   }

   // Eligible only for connectable, non-manual, non-new links that are connected, mortgage related and have sufficient permissions.
   public SocialLinkState computeState() {
      SocialLinkState st = new SocialLinkState();
      boolean canConnect = this.link.canConnectSocial();
      boolean isEligible = false;
      // Links with removal requested are also excluded.
      if(canConnect && !this.link.isRemovalRequested && !this.link.isNew() && !this.link.isManual) {
         // Inside this branch canConnect is already true, so this reduces to insufficient
         // permissions. For example, a connected, mortgage-related link with
         // lastPermissionsSufficient false gives blocked, so it is not eligible.
         boolean weInfoBlocked = !this.link.lastPermissionsSufficient && this.link.canConnectSocial();
         isEligible = this.link.isConnected() && this.link.isMortgageRelated() && !weInfoBlocked;
      }
      st.eligible = isEligible;
      return st;
   }
}
