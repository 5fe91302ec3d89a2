/*
 * Fixed set of six destination constants with no fields or behavior.
 */
package com.callebex.socialmedia.refactor.ui.notification;

public enum NotificationDestination {
    POST_DETAILS, MESSAGE_DETAILS, SOCIAL_ACCOUNT_MAIN, PUBLISHER_REQUEST_LIST,
    TASK_LIST, TASK_DETAIL
}
