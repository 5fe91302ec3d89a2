/*
 * Creates a main view model, passing the verification service and warning icon manager straight to
 * its constructor without checks.
 */
package com.callebex.socialmedia.refactor.ui.main;

import com.callebex.socialmedia.refactor.manager.WarningIconManager;

import app.api.VerificationService;

public final class MainViewModelFactory {
  public static MainViewModel newInstance(VerificationService verificationService,
      WarningIconManager warningIconManager) {
    return new MainViewModel(verificationService, warningIconManager);
  }
}
