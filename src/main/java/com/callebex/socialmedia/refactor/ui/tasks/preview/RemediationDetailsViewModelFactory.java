/*
 * Builds a RemediationDetailsViewModel with its no-argument constructor.
 */
package com.callebex.socialmedia.refactor.ui.tasks.preview;

public final class RemediationDetailsViewModelFactory {
  public static RemediationDetailsViewModel newInstance() {
    return new RemediationDetailsViewModel();
  }
}
