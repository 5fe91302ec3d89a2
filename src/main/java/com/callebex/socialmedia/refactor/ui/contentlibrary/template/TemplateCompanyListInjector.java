package com.callebex.socialmedia.refactor.ui.contentlibrary.template;

/**
 * Injects dependencies into a TemplateCompanyListFragment; the base fragment casts its component
 * to this.
 */
public interface TemplateCompanyListInjector {
  void injectTemplateCompanyListFragment(TemplateCompanyListFragment templateCompanyListFragment);
}
