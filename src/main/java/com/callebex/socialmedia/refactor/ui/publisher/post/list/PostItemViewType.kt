/*
 * Maps a post's attachment list to an integer view type and back, choosing among ten layouts by
 * attachment count (none, one, two, or three and more) and by image orientation. viewTypeFor
 * returns only the intValue, and fromIntValue turns that integer back into the constant, so each
 * intValue must stay unique for the round trip to hold.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list

import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.utils.ImageType

enum class PostItemViewType(val intValue: Int) {

    ONE_ATTACHMENT_VERTICAL(0),
    ONE_ATTACHMENT_HORIZONTAL(1),
    ONE_ATTACHMENT_SQUARE(2),

    TWO_ATTACHMENT_VERTICAL(3),
    TWO_ATTACHMENT_HORIZONTAL(4),
    TWO_ATTACHMENT_SQUARE(5),

    THREE_ATTACHMENT_HORIZONTAL(6),
    THREE_ATTACHMENT_VERTICAL(7),
    THREE_ATTACHMENT_SQUARE(8),

    NO_ATTACHMENT(9);

    companion object {

        fun fromIntValue(value: Int): PostItemViewType {
            // first throws NoSuchElementException when no constant carries the value, for example
            // 10; if two constants shared a value, the one declared earlier would win.
            return values().first { value == it.intValue }
        }

        /**
         * Every list of three or more attachments shares the THREE_ variants, so a post with five
         * attachments is typed exactly like one with three.
         */
        fun viewTypeFor(attachments: List<Attachment>): Int {
            return when {
                attachments.isEmpty() -> NO_ATTACHMENT
                attachments.size == 1 -> {
                    val attachment = attachments[0]
                    // Any imageType other than VERTICAL or HORIZONTAL lands in the SQUARE variant.
                    when (attachment.imageType) {
                        ImageType.VERTICAL -> ONE_ATTACHMENT_VERTICAL
                        ImageType.HORIZONTAL -> ONE_ATTACHMENT_HORIZONTAL
                        else -> ONE_ATTACHMENT_SQUARE
                    }
                }
                attachments.size == 2 -> {
                    // Despite their names, these locals are just the first and second attachments,
                    // whatever their orientation.
                    val horizontal = attachments[0]
                    val vertical = attachments[1]
                    // A pair gets the vertical or horizontal layout only when both images share
                    // it; a mixed pair such as VERTICAL then HORIZONTAL gives
                    // TWO_ATTACHMENT_SQUARE (5).
                    when {
                        horizontal.imageType == ImageType.VERTICAL && vertical.imageType == ImageType.VERTICAL -> TWO_ATTACHMENT_VERTICAL
                        horizontal.imageType == ImageType.HORIZONTAL && vertical.imageType == ImageType.HORIZONTAL -> TWO_ATTACHMENT_HORIZONTAL
                        else -> TWO_ATTACHMENT_SQUARE
                    }
                }
                else -> {
                    // Only the first attachment is inspected: [HORIZONTAL, VERTICAL, VERTICAL]
                    // gives THREE_ATTACHMENT_HORIZONTAL (6).
                    val attachment = attachments[0]
                    when (attachment.imageType) {
                        ImageType.VERTICAL -> THREE_ATTACHMENT_VERTICAL
                        ImageType.HORIZONTAL -> THREE_ATTACHMENT_HORIZONTAL
                        else -> THREE_ATTACHMENT_SQUARE
                    }
                }
            }.intValue
        }
    }
}
