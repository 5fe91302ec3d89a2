/*
 * Hands a supplied analytics manager to a main activity by assigning it straight to the activity's
 * analyticsManager field, with no checks on either argument.
 */
package com.callebex.socialmedia.refactor.ui.main;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;

public final class MainActivityAnalyticsInjector {
  public static void injectAnalyticsManager(MainActivity mainActivity,
      AnalyticsManager analyticsManager) {
    mainActivity.analyticsManager = analyticsManager;
  }
}
