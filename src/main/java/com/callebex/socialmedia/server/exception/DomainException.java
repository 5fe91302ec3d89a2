/*
 * Checked IOException subtype that carries an int error code. The message-only constructor sets it
 * to UNKNOWN_ERROR, which is 0, and getCode then returns that value.
 */
package com.callebex.socialmedia.server.exception;

import java.io.IOException;

public class DomainException extends IOException {

    public static final int UNKNOWN_ERROR = 0;

    protected final int errorCode;

    public DomainException(String message) {
        super(message);
        this.errorCode = UNKNOWN_ERROR;
    }

    public DomainException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getCode() {
        return errorCode;
    }
}
