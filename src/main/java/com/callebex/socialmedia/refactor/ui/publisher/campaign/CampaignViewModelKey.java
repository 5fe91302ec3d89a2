package com.callebex.socialmedia.refactor.ui.publisher.campaign;

import aa.a_2;

/** Supplies the checked class-name key of {@link CampaignViewModel}. */
public final class CampaignViewModelKey implements a_2 {
  /**
   * Derived from CampaignViewModelClassName; renaming CampaignViewModel requires updating that
   * string.
   */
  public static String provideKey() {
    return dagger.internal.b_2.d(CampaignViewModelClassName.getClassName());
  }
}
