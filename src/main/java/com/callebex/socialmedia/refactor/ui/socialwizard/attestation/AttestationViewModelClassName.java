/*
 * Holds the attestation view model's fully qualified class name in a static field that its getter
 * returns.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation;

public final class AttestationViewModelClassName {
  private static String viewModelClassName = "com.callebex.socialmedia.refactor.ui.socialwizard.attestation.AttestationViewModel";

  public static String getViewModelClassName() {
    return viewModelClassName;
  }
}
