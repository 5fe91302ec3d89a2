/*
 * Kinds of mobile push message. The constant names and their order fix each value's name() and
 * ordinal().
 */
package com.callebex.socialmedia.server.fcm.service;

public enum MobilePushType {
    NEW_REVIEW,
    NEW_REVIEW_MSG,
    ACC_CONN_ISSUE,
    POST_PUB_ISSUE,
    NEW_PUB_REQUEST,
    NEW_RMD_MSG,
    NEW_REMEDIATION_MSG,
    TASK_NOTIFICATION,
    NEW_PENDING_POST,
    INSTAGRAM_POST_PUBLISH,
    UNKNOWN,
}
