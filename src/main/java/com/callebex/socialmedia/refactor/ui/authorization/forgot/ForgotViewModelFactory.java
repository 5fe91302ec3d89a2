/*
 * Builds a ForgotViewModel by passing the given AttachmentService straight to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgot;

import app.api.AttachmentService;

public final class ForgotViewModelFactory {
    public static ForgotViewModel create(AttachmentService service) {
        return new ForgotViewModel(service);
    }
}
