/*
 * Sets the fragment's analytics manager by writing its field directly, so that field must stay
 * visible here.
 */
package com.callebex.socialmedia.refactor.ui;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;

public final class BaseDialogInjector {
  public static void injectAnalyticsManager(BaseAnalyticsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
