/*
 * Names four next actions: save draft, post now, schedule, or cancel.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post;

public enum NextActionEnum {
    SAVE_DRAFT,
    POST_NOW,
    POST_SCHEDULE,
    CANCEL,
}
