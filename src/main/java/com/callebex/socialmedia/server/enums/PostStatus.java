/*
 * Maps a post status to a "field,direction" sort string. Passing sent=true always gives ascending
 * sentDate, whatever the status.
 */
package com.callebex.socialmedia.server.enums;

@Deprecated
public class PostStatus {
    public static final String SENT = "SENT";
    public static final String SCHEDULED = "SCHEDULED";
    public static final String DRAFT = "DRAFT";

    public static String toSortParameter(String postStatus, boolean sent) {
        if (sent) {
            return "sentDate,asc";
        }
        // Switching on a null String throws NullPointerException, so postStatus must be non-null
        // here. Unknown values return null.
        switch (postStatus) {
            case SCHEDULED:
                return "scheduledDate,asc";
            case SENT:
                return "sentDate,desc";
            case DRAFT:
                return "changedDate,desc";
            default:
                return null;
        }
    }
}
