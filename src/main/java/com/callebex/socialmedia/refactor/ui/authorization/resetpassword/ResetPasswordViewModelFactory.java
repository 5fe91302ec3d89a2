package com.callebex.socialmedia.refactor.ui.authorization.resetpassword;

import repository.AuthorizationRepository;

public final class ResetPasswordViewModelFactory {
   /**
    * Returns a new view model on every call, built from the given repository.
    */
   public static ResetPasswordViewModel create(AuthorizationRepository repository) {
      return new ResetPasswordViewModel(repository);
   }
}
