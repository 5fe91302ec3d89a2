/*
 * Static factory that builds a new ResetPasswordViewModel from the AttachmentService it is given,
 * on every call.
 */
package com.callebex.socialmedia.refactor.ui.authorization.resetpassword;

import app.api.AttachmentService;

public final class ResetPasswordViewModelFactory {
   public static ResetPasswordViewModel create(AttachmentService repository) {
      return new ResetPasswordViewModel(repository);
   }
}
