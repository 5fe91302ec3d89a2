package com.callebex.socialmedia.server.response;

import x8.c_2;

/**
 * Single-text response; the constructor stores text as given, null included.
 */
public class BusinessListingSmsReview {
    @c_2("text")
    public String text;

    public BusinessListingSmsReview(String text) {
        this.text = text;
    }
}
