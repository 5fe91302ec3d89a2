package com.callebex.socialmedia.refactor.ui.mybusiness;

/**
 * Whatever z() returns must implement this, because MyBusinessActivityBase casts to it.
 */
public interface MyBusinessActivityInjector {
  void injectMyBusinessActivity(MyBusinessActivity activity);
}
