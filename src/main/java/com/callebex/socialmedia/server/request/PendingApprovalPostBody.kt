/*
 * Approval decision body; the private constructor limits action to APPROVE or REJECT through the
 * two factories.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class PendingApprovalPostBody private constructor(@SerializedName("action") val action: String) {

    companion object {

        @JvmStatic
        fun approve() = PendingApprovalPostBody("APPROVE")

        @JvmStatic
        fun reject() = PendingApprovalPostBody("REJECT")
    }

    fun isApprove() = "APPROVE" == action

    /**
     * Returns the bare action string.
     */
    override fun toString(): String {
        return action
    }

}
