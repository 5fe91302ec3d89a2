/*
 * Eight post entry kinds, in ordinal order from NOT_STARTED to RSS.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry;

public enum PostEntryType {
    NOT_STARTED,
    NEW,
    SCHEDULED,
    DRAFT,
    RESEND,
    TEMPLATE,
    REVIEW,
    RSS,
}
