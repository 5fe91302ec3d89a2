/*
 * Checked exception with the fixed message "Invalid code", carrying no cause or extra data.
 */
package com.callebex.socialmedia.refactor.ui.authorization;

public final class EmptyCodeException extends Exception {

    public EmptyCodeException() {
        super("Invalid code");
    }
}
