package com.callebex.socialmedia.server.response;

import x8.c_2;

/**
 * Plain holder. No field is set in this code, so unset fields keep Java defaults.
 */
public class CompanyContact {
    @c_2("userId")
    public long userId;
    @c_2("companyName")
    public String companyName;
    @c_2("email")
    public String email;
    @c_2("phoneNumber")
    public String phoneNumber;
}
