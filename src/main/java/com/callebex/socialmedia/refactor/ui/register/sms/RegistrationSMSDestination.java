/*
 * Three navigation outcomes for SMS registration: NONE, GOTO_LOGIN, GOTO_VERIFICATION_PENDING.
 */
package com.callebex.socialmedia.refactor.ui.register.sms;

public enum RegistrationSMSDestination {
    NONE, GOTO_LOGIN, GOTO_VERIFICATION_PENDING
}
