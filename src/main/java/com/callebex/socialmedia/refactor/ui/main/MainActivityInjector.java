package com.callebex.socialmedia.refactor.ui.main;

/**
 * Whatever generatedComponent() returns must implement this, because MainActivityBase casts to it.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
