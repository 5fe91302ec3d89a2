package com.callebex.socialmedia.refactor.ui.authorization.smsvalidation;

import repository.AuthorizationRepository;

public final class SmsValidationViewModelFactory {
   /**
    * Returns a new view model on every call, built from the given repository.
    */
   public static SmsValidationViewModel create(AuthorizationRepository repository) {
      return new SmsValidationViewModel(repository);
   }
}
