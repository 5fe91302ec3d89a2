/*
 * Returns the fully qualified SelectCompanyViewModel class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany;

public final class SelectCompanyViewModelName {
  public static String getClassName() {
    return "com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany.SelectCompanyViewModel";
  }
}
