/*
 * Immutable bundle of what the post-details screen shows: the list rows, the post response, mode
 * flags, an optional scheduled date and an optional link preview.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details

import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.server.response.PostResponse

class PostDetailsState(
    val pendingMode: Boolean,
    val nmlsId: String,
    val listItems: List<PostDetailsParams>,
    val postResponse: PostResponse,
    val sentPost: Boolean,
    val scheduledDate: Long?,
    val linkPreview: LinkPreview?
)
