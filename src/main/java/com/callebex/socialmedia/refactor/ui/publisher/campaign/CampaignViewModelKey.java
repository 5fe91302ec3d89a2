package com.callebex.socialmedia.refactor.ui.publisher.campaign;

/** Supplies the checked class-name key of {@link CampaignViewModel}. */
public final class CampaignViewModelKey {
  /**
   * Derived from CampaignViewModelClassName; renaming CampaignViewModel requires updating that
   * string.
   */
  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CampaignViewModelClassName.getClassName());
  }
}
