/*
 * Caches SocialWizardViewModelClassName's string as a map key, checked non-null by
 * checkNotNullFromProvides once at class initialization.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard;

import dagger.internal.Preconditions;

public final class SocialWizardViewModelMapKey {
  private static String viewModelMapKey = Preconditions.checkNotNullFromProvides(SocialWizardViewModelClassName.getViewModelClassName());

  public static String getViewModelMapKey() {
    return viewModelMapKey;
  }
}
