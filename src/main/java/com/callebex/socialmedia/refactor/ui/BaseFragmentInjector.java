/*
 * Single-method contract that fills in a BaseAnalyticsFragment's dependencies.
 */
package com.callebex.socialmedia.refactor.ui;

public interface BaseFragmentInjector {
  void inject(BaseAnalyticsFragment baseFragment);
}
