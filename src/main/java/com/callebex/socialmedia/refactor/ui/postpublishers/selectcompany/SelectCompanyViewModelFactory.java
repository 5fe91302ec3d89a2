package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany;

public final class SelectCompanyViewModelFactory implements aa.a_2 {
  /**
   * Builds a new view model on every call; nothing is cached.
   */
  public static SelectCompanyViewModel newInstance() {
    return new SelectCompanyViewModel();
  }
}
