package com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags;

/**
 * Injects dependencies into a TemplateTagListFragment; the base fragment casts its component to
 * this.
 */
public interface TemplateTagListInjector {
  void injectTemplateTagListFragment(TemplateTagListFragment templateTagListFragment);
}
