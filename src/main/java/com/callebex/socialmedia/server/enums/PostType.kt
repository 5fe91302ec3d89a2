/*
 * Maps each post list to the status filter and the "field,direction" sort string sent to the
 * server. PENDING_APPROVAL is set apart from POSTED only by its ascending sort and its flag.
 */
package com.callebex.socialmedia.server.enums

enum class PostType(
    val statusToSendToServer: String,
    val sortMethodToSendToServer: String,
    val isPendingApproval: Boolean,
) {

    SCHEDULED(statusToSendToServer = "SCHEDULED", sortMethodToSendToServer = "scheduledDate,asc", isPendingApproval = false),
    DRAFT(statusToSendToServer = "DRAFT", sortMethodToSendToServer = "changedDate,desc", isPendingApproval = false),
    POSTED(statusToSendToServer = "SENT", sortMethodToSendToServer = "sentDate,desc", isPendingApproval = false),

    /**
     *  Shares the "SENT" status with POSTED; differs by sort order and the pending approval flag.
     * */
    PENDING_APPROVAL(statusToSendToServer = "SENT", sortMethodToSendToServer = "sentDate,asc", isPendingApproval = true);

    /**
     * Derived from the status string, so it is true for POSTED and PENDING_APPROVAL and false for
     * SCHEDULED and DRAFT.
     */
    val isSentToSomeLinkIds = statusToSendToServer == "SENT"
}
