package com.callebex.socialmedia.refactor.ui.main;

/**
 * Whatever z() returns must implement this, because MainActivityBase casts to it.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
