/*
 * Builds a new SelectCompanyViewModel with no arguments on every call.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany;

public final class SelectCompanyViewModelFactory {
  public static SelectCompanyViewModel newInstance() {
    return new SelectCompanyViewModel();
  }
}
