package com.callebex.socialmedia.refactor.ui.authorization.forgot;

/**
 * This is a enum identifying the type of credential need to be retrieved.
 */
public enum ForgotCredentialType {
    /**
     * Exactly two constants; a switch over this type must handle both.
     */
    FORGOT_USERNAME,
    FORGOT_PASSWORD
}
