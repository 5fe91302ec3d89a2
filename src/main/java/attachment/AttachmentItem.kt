/*
 * Id and thumbnail URL of one video attachment shown by AttachmentAdapter.
 */
package attachment

class AttachmentItem(
    val id: Long,
    val videoThumbnailImageUrl: String
)
