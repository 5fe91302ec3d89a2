/*
 * Holds a registration's id, its identity verification result and its tpoAction, with predicates
 * that test those strings against the constants declared here.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    public static final String NEW = "NEW";
    public static final String PASSED = "PASSED";
    public static final String FAILED = "FAILED";
    public static final String ACTION_VERIFIED = "VERIFIED";
    public static final String ACTION_REJECTED = "REJECTED";

    @SerializedName("tpoAction")
    public String tpoAction;

    @SerializedName("id")
    public long id;

    @SerializedName("identityVerificationResult")
    public String identityVerificationResult;

    /**
     * Each predicate calls equals on the constant, so a null field yields false instead of
     * throwing. Matching is exact and case-sensitive, so "passed" makes isPassed false.
     */
    public boolean isNew() {
        return NEW.equals(identityVerificationResult);
    }

    public boolean isPassed() {
        return PASSED.equals(identityVerificationResult);
    }

    public boolean isFailed() {
        return FAILED.equals(identityVerificationResult);
    }

    /**
     * isVerified and isRejected test tpoAction rather than the verification result; when tpoAction
     * is null, both return false.
     */
    public boolean isVerified() {
        return ACTION_VERIFIED.equals(tpoAction);
    }

    public boolean isRejected() {
        return ACTION_REJECTED.equals(tpoAction);
    }
}
