/*
 * Extends DomainException with a server-side String error code and a list of error details. Both
 * are set only by the four-argument constructor and stay null otherwise.
 */
package com.callebex.socialmedia.server.exception;

import java.util.List;

public class NetworkException extends DomainException {

    public static final String MOBILE_VERSION_REJECTED = "MobileVersionRejected";

    /**
     * This String field hides the inherited int errorCode. getCode still returns the int, and
     * getErrorCode returns this one.
     */
    private String errorCode;
    private List<com.callebex.socialmedia.server.response.Error.ErrorDetails> errorDetails;

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, int errorCode) {
        super(message, errorCode);
    }

    public NetworkException(String message, int errorCode,
                            String serverErrorCode, List<com.callebex.socialmedia.server.response.Error.ErrorDetails> errorDetails) {
        super(message, errorCode);
        this.errorCode = serverErrorCode;
        this.errorDetails = errorDetails;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<com.callebex.socialmedia.server.response.Error.ErrorDetails> getErrorDetails() {
        return errorDetails;
    }

    /**
     * Returns false whenever the server code is null, as it is after the one- and two-argument
     * constructors.
     */
    public boolean isMobileVersionRejected() {
        return MOBILE_VERSION_REJECTED.equals(errorCode);
    }
}
