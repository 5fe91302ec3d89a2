package com.callebex.socialmedia.refactor.ui.error;

/**
 * Injects dependencies into an ErrorFragment; the base fragment casts its component to this.
 */
public interface ErrorInjector {
  void injectErrorFragment(ErrorFragment errorFragment);
}
