package com.callebex.socialmedia.refactor.ui.authorization.resetpassword;

import repository.AuthorizationRepository;

public final class ResetPasswordViewModelFactory implements aa.a_2 {
   /**
    * Returns a new view model on every call, built from the given repository.
    */
   public static ResetPasswordViewModel create(AuthorizationRepository repository) {
      return new ResetPasswordViewModel(repository);
   }
}
