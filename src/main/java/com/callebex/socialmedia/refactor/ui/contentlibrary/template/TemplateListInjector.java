package com.callebex.socialmedia.refactor.ui.contentlibrary.template;

/**
 * Injects dependencies into a TemplateListFragment; the base fragment casts its component to this.
 */
public interface TemplateListInjector {
  void injectTemplateListFragment(TemplateListFragment templateListFragment);
}
