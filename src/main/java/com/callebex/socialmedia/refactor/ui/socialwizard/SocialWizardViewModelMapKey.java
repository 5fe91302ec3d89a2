package com.callebex.socialmedia.refactor.ui.socialwizard;

import dagger.internal.b_2;

public final class SocialWizardViewModelMapKey implements aa.a_2 {
  /**
   * Computed once when this class initializes, then returned unchanged.
   */
  private static String viewModelMapKey = b_2.d(SocialWizardViewModelClassName.getViewModelClassName());

  public static String getViewModelMapKey() {
    return viewModelMapKey;
  }
}
