/*
 * Holds one row of task details, where type tells which payload field is in use. Each factory in
 * the companion creates a fresh instance with one payload field and its matching type; noMessages
 * sets only the type. @Parcel, together with the public @JvmField fields, lets the parcel wrapper
 * set and read the fields directly.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details

import android.graphics.Bitmap
import com.callebex.socialmedia.refactor.ui.tasks.view.RemediationImageObj
import com.callebex.socialmedia.server.response.MessageResponse
import com.callebex.socialmedia.server.response.Observation
import com.callebex.socialmedia.server.response.ReviewPost
import com.callebex.socialmedia.server.response.SocialLink
import org.parceler.Parcel

@Parcel
class TaskDetailsObj {
    /**
     * Null only for an instance built with the bare constructor; every factory sets it.
     */
    @JvmField
    var type: Type? = null

    @JvmField
    var header: Header? = null
    @JvmField
    var observation: Observation? = null
    /**
     * No factory here sets this field; only the parcel read or direct assignment fills it.
     */
    @JvmField
    var remediationImageBitmap: Bitmap? = null
    @JvmField
    var remediationImage: RemediationImageObj? = null
    @JvmField
    var message: MessageResponse? = null
    @JvmField
    var socialLink: SocialLink? = null
    @JvmField
    var reviewPost: ReviewPost? = null

    companion object {
        /**
         * Produces a placeholder row with no payload at all.
         */
        @JvmStatic
        fun noMessages(): TaskDetailsObj {
            return TaskDetailsObj()
                .apply {
                    this.type = Type.NO_MESSAGES
                }
        }

        @JvmStatic
        fun fromMessage(message: MessageResponse): TaskDetailsObj {
            return TaskDetailsObj()
                .apply {
                    this.message = message
                    // myMessage true gives MESSAGE_OUT and false gives MESSAGE_IN.
                    this.type = if (message.myMessage) Type.MESSAGE_OUT else Type.MESSAGE_IN
                }
        }

        fun fromHeader(header: Header?): TaskDetailsObj {
            return TaskDetailsObj()
                .apply {
                    this.header = header
                    this.type = Type.HEADER
                }
        }

        fun fromRemediationImage(remediationImage: RemediationImageObj?): TaskDetailsObj {
            return TaskDetailsObj()
                .apply {
                    this.remediationImage = remediationImage
                    this.type = Type.REMEDIATION_IMAGE
                }
        }

        fun fromObservation(observation: Observation?): TaskDetailsObj {
            return TaskDetailsObj()
                .apply {
                    this.observation = observation
                    this.type = Type.OBSERVATION
                }
        }

        fun fromReviewPost(reviewPost: ReviewPost?): TaskDetailsObj {
            return TaskDetailsObj()
                .apply {
                    this.reviewPost = reviewPost
                    this.type = Type.POST
                }
        }

        fun fromSocialLink(socialLink: SocialLink?): TaskDetailsObj {
            return TaskDetailsObj()
                .apply {
                    this.socialLink = socialLink
                    // A social link is tagged ACCOUNT, not a link-named type.
                    this.type = Type.ACCOUNT
                }
        }
    }

    /**
     * The parcel wrapper stores a constant's name and resolves it with valueOf, so renaming a
     * constant breaks the reading of parcels written under the old name.
     */
    enum class Type {
        HEADER,
        OBSERVATION,
        REMEDIATION_IMAGE,
        ACCOUNT,
        POST,
        MESSAGE_OUT,
        MESSAGE_IN,
        NO_MESSAGES
    }

    /**
     * Immutable; observationsCount and dueDate are set only through the constructor.
     */
    @Parcel
    class Header(
        val observationsCount: Int,
        val dueDate: Long
    )
}
