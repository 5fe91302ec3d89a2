package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import x8.c_2;

/**
 * Key string "postPublisherCompany" differs from the field name; renaming one leaves the other
 * unchanged.
 */
@Parcel
public class PostsPublishersCompanyUser {

    @c_2("postPublisherCompany")
    public PostsPublishersCompany postsPublishersCompany;
    @c_2("fullName")
    public String fullName;
    @c_2("userId")
    public long userId;

}
