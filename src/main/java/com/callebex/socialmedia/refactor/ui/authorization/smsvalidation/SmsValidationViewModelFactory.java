/*
 * Static factory that builds a new SmsValidationViewModel from the AttachmentService it is given,
 * on every call.
 */
package com.callebex.socialmedia.refactor.ui.authorization.smsvalidation;

import app.api.AttachmentService;

public final class SmsValidationViewModelFactory {
   public static SmsValidationViewModel create(AttachmentService repository) {
      return new SmsValidationViewModel(repository);
   }
}
