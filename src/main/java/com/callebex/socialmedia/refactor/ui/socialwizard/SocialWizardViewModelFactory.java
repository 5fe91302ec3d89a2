/*
 * Static factory: each call builds a new SocialWizardViewModel, passing the AnalyticsManager and
 * PublisherService straight to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard;

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;

import app.api.PublisherService;

public final class SocialWizardViewModelFactory {

  public static SocialWizardViewModel newInstance(AnalyticsManager manager, PublisherService service) {
    return new SocialWizardViewModel(manager, service);
  }
}
