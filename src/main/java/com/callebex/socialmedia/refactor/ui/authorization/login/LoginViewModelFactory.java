/*
 * Builds a LoginViewModel by passing the given AttachmentService straight to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.authorization.login;

import app.api.AttachmentService;

public final class LoginViewModelFactory {
    public static LoginViewModel create(AttachmentService service) {
        return new LoginViewModel(service);
    }
}
