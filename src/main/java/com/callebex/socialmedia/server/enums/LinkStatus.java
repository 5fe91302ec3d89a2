/*
 * String constants for a link being connected or disconnected.
 */
package com.callebex.socialmedia.server.enums;

@Deprecated
public class LinkStatus {
    public static final String DISCONNECTED = "DISCONNECTED";
    public static final String CONNECTED = "CONNECTED";
}
