package com.callebex.socialmedia.refactor.ui.mybusiness;

/**
 * Whatever generatedComponent() returns must implement this, because MyBusinessActivityBase casts to it.
 */
public interface MyBusinessActivityInjector {
  void injectMyBusinessActivity(MyBusinessActivity activity);
}
