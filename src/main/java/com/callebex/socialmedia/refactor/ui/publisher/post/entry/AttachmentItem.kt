/*
 * Holds one row's attachment, thumbnail URL, uploading-placeholder flag and whether it may be
 * deleted.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry

import com.callebex.socialmedia.server.response.Attachment

class AttachmentItem(
    var attachment: Attachment,
    var isPlaceholder: Boolean = true,
    var imageUrl: String = "",
    val isDeletable: Boolean = true,
)
