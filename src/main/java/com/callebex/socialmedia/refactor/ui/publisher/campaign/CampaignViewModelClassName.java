package com.callebex.socialmedia.refactor.ui.publisher.campaign;

/** Fully qualified class name of {@link CampaignViewModel}. */
public final class CampaignViewModelClassName {
  public static String getClassName() {
    // Must match CampaignViewModel's real package and name; the key derives from it.
    return "com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignViewModel";
  }
}
