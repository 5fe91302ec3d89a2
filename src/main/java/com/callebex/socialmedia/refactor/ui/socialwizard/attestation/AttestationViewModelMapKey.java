/*
 * Stores AttestationViewModelClassName's string as a map key, null-checked once through
 * checkNotNullFromProvides when the class initializes.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation;

import dagger.internal.Preconditions;

public final class AttestationViewModelMapKey {
  private static String viewModelMapKey = Preconditions.checkNotNullFromProvides(AttestationViewModelClassName.getViewModelClassName());

  public static String getViewModelMapKey() {
    return viewModelMapKey;
  }
}
