package com.callebex.socialmedia.refactor.ui.tasks.preview;

import aa.a_2;

/**
 * Builds a new RemediationDetailsViewModel on every call. It takes no dependencies.
 */
public final class RemediationDetailsViewModelFactory implements a_2 {
  public static RemediationDetailsViewModel newInstance() {
    return new RemediationDetailsViewModel();
  }
}
