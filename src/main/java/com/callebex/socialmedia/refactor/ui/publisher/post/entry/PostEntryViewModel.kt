package com.callebex.socialmedia.refactor.ui.publisher.post.entry

import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.SocialLink
import logging.Logger
import java.io.File
import java.util.Comparator
import kotlin.Pair

class PostEntryViewModel {
    /**
     * Uploads the stub's local file and refreshes the list with the server's attachment. A missing
     * path marks the stub as failed. A null upload result only shows a toast.
     */
    private suspend fun uploadFileToServerJob(
        stubAttachment: Attachment,
        nmlsId: String,
        mediaType: String,
    ) {
        val attachmentPath = stubAttachment.attachmentPath
        if (attachmentPath == null) {
            stubAttachment.uploadFailed = true
            refreshAttachment(stubAttachment)
            showToast("Missing AttachmentPath - cannot upload")

            Logger.instance.warn("Missing AttachmentPath - cannot upload")
            return
        }

        val file = File(attachmentPath)
        // Runs before the part is built, so the part is created only after rotateImageFor has run
        // on the stub.
        rotateImageFor(stubAttachment)

        val helper = getAttachmentHelper()
        val part = helper.createPart(file, videoAttachment = stubAttachment.isVideo)
        val attachment = publisherRepo.uploadAttachment(nmlsId, mediaType, part)
        if (attachment == null) {
            showToast("Error uploading Attachment")
            return
        }

        // Copies the stub's local path, type and uuid onto the server result, so the refreshed
        // entry keeps the stub's identity.
        attachment.attachmentPath = stubAttachment.attachmentPath
        attachment.type = stubAttachment.type
        attachment.uuid = stubAttachment.uuid

        if (attachment.isVideo) {
            val thumbnails = uploadVideoThumbnailFor(nmlsId, attachment = attachment)
            attachment.thumbnails = thumbnails
        }

        refreshAttachment(attachment)
    }
    /**
     * Accepts only links whose network code is Facebook, LinkedIn or Twitter.
     */
    object PrivacyLinkFilter : (SocialLink)  -> Boolean {
        override fun invoke(socialLink: SocialLink): Boolean {
            return SocialLinkCode.isFacebook(socialLink.networkCode)
                    || SocialLinkCode.isLinkedIn(socialLink.networkCode)
                    || SocialLinkCode.isTwitter(socialLink.networkCode)
        }
    }

    /**
     * Orders pairs by the first SocialLink's networkCode.value. An element that is not a Pair with
     * a SocialLink first throws ClassCastException.
     */
    class LinkPairComparator<T> : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            return compareValues(
                (o1 as Pair<SocialLink, *>).first.networkCode.value,
                (o2 as Pair<SocialLink, *>).first.networkCode.value,
            )
        }
    }
}
