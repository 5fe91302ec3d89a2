/*
 * String constants for LinkedIn visibility, matching LinkedInVisibilityEnum's names.
 */
package com.callebex.socialmedia.server.enums;

@Deprecated
public class LinkedInVisibility {
    public static final String PUBLIC = "PUBLIC";
    public static final String CONNECTIONS = "CONNECTIONS";
}
