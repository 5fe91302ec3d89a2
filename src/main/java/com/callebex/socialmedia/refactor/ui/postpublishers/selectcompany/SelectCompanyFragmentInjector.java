package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany;

public interface SelectCompanyFragmentInjector {
  /**
   * The object returned by generatedComponent() is cast to this type for fragment injection.
   */
  void injectFragment(SelectCompanyFragment selectCompanyFragment);
}
