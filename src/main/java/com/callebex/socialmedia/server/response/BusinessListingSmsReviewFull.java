package com.callebex.socialmedia.server.response;

import x8.c_2;

/**
 * Carries both the current text and defaultText; either may be null.
 */
public class BusinessListingSmsReviewFull {
    @c_2("text")
    public String text;
    @c_2("defaultText")
    public String defaultText;
}
