package com.callebex.socialmedia.server.response;

import x8.c_2;

/**
 * First and last name as separate strings; either is null until assigned.
 */
public class RegistrationDetailsResponse {
    @c_2("firstName")
    public String firstName;

    @c_2("lastName")
    public String lastName;
}
