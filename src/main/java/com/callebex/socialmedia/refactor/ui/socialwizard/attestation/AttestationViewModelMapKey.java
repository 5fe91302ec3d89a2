package com.callebex.socialmedia.refactor.ui.socialwizard.attestation;

import dagger.internal.b_2;

public final class AttestationViewModelMapKey implements aa.a_2 {
  /**
   * Evaluated once during class initialization, from the class-name holder's value.
   */
  private static String viewModelMapKey = b_2.d(AttestationViewModelClassName.getViewModelClassName());

  public static String getViewModelMapKey() {
    return viewModelMapKey;
  }
}
