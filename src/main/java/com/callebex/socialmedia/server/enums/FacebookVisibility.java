/*
 * String constants for Facebook post visibility, matching FacebookVisibilityEnum's constant names.
 */
package com.callebex.socialmedia.server.enums;

@Deprecated
public class FacebookVisibility {
    public static final String PUBLIC = "PUBLIC";
    public static final String FRIENDS = "FRIENDS";
    public static final String FRIENDS_OF_FRIENDS = "FRIENDS_OF_FRIENDS";
}
