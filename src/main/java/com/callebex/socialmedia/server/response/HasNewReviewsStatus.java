package com.callebex.socialmedia.server.response;

import x8.c_2;

public class HasNewReviewsStatus {
    @c_2("hasNewReviews")
    public boolean hasNewReviews;
}
