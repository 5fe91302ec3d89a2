/*
 * Static factory: each call creates a new AttestationViewModel around the given PublisherService.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation;

import app.api.PublisherService;

public final class AttestationViewModelFactory {

  public static AttestationViewModel newInstance(PublisherService Service) {
    return new AttestationViewModel(Service);
  }
}
