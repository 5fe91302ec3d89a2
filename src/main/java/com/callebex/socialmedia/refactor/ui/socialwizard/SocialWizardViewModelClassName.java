/*
 * Holds the view model's fully qualified class name in a static string that the getter returns
 * unchanged.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard;

public final class SocialWizardViewModelClassName {
  private static String viewModelClassName = "com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel";

  public static String getViewModelClassName() {
    return viewModelClassName;
  }
}
