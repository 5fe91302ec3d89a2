package com.callebex.socialmedia.server.response;

import android.text.Spanned;

import com.callebex.socialmedia.server.enums.SocialLinkCode;

import x8.a_2;
import x8.c_2;

/**
 * companyName is filled from the key "requestorCompanyName", not "companyName".
 */
public class PublisherRequest {
    @c_2("networkCode")
    public SocialLinkCode networkCode;

    @c_2("linkId")
    public long linkId;

    @c_2("linkName")
    public String linkName;

    @c_2("requestorName")
    public String requestorName;

    @c_2("requestorCompanyName")
    public String companyName;

    @c_2("id")
    public long id;

    @c_2("requestorTpoIndividualContactId")
    public long requestorTpoIndividualContactId;

    @c_2("link")
    public String link;

    @c_2("profilePictureUrl")
    public String profilePictureUrl;

    /**
     * spannedName is an Android Spanned rather than a String and has no key string like the other
     * fields.
     */
    @a_2(serialize = false, deserialize = false)
    public Spanned spannedName;
}
