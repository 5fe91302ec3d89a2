/*
 * Supplies the DiffUtil callback that CommentAdapter uses to match paged CommentContainer items
 * across updates.
 */
package com.callebex.socialmedia.refactor.ui.tasks.comments

import androidx.recyclerview.widget.DiffUtil
import com.callebex.socialmedia.server.response.CommentContainer

val callback: DiffUtil.ItemCallback<CommentContainer> = object : DiffUtil.ItemCallback<CommentContainer>() {
    override fun areItemsTheSame(
        oldItem: CommentContainer,
        newItem: CommentContainer
    ): Boolean {
        // Two containers are the same item only when comment, isTop, commentAttachment and sticker
        // all compare equal.
        return oldItem.comment == newItem.comment
                && oldItem.isTop == newItem.isTop
                && oldItem.commentAttachment == newItem.commentAttachment
                && oldItem.sticker == newItem.sticker
    }

    override fun areContentsTheSame(
        oldItem: CommentContainer,
        newItem: CommentContainer
    ): Boolean {
        // Repeats the same four-field check, so any pair that passes areItemsTheSame also counts
        // as unchanged.
        return oldItem.comment == newItem.comment
                && oldItem.isTop == newItem.isTop
                && oldItem.commentAttachment == newItem.commentAttachment
                && oldItem.sticker == newItem.sticker
    }
}
