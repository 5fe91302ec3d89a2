/*
 * Single-letter task status codes with exact-match checks. Lower-case letters or null match none
 * of them, so each check returns false.
 */
package com.callebex.socialmedia.server.enums;

public class TaskStatus {
    public static final String OPEN = "O";
    public static final String CLOSE = "C";
    public static final String REOPENED = "R";

    public static boolean isOpen(String status) {
        return OPEN.equals(status);
    }

    public static boolean isClose(String status) {
        return CLOSE.equals(status);
    }

    public static boolean isReopened(String status) {
        return REOPENED.equals(status);
    }
}
