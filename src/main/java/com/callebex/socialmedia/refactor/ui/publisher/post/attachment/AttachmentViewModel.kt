/*
 * Holds the attachment list and starting page that the post details screen hands to the attachment
 * pager, as two LiveData values that each setter updates together. Single-item selections always
 * start at page 0, while setAttachments uses the caller's index.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.Comment

class AttachmentViewModel : BaseViewModel() {

    /**
     * Starts as an empty list so readers see a size of 0 rather than null before any selection.
     */
    private val attachmentsLiveData = MutableLiveData<List<Comment.CommentAttachment>>().apply { setValue(emptyList()) }
    val attachments: LiveData<List<Comment.CommentAttachment>> = attachmentsLiveData

    private val pageIndexLiveData = MutableLiveData<Int>()
    val pageIndex: LiveData<Int> = pageIndexLiveData

    fun selectAttachment(singleVideoAttachment: Comment.CommentAttachment) {
        attachmentsLiveData.setValue(listOf(singleVideoAttachment))
        pageIndexLiveData.setValue(0)
    }

    fun selectVideoAttachment(singleVideoAttachment: Attachment) {
        // Without nmlsId from BaseViewModel no URLs can be built, so nothing changes.
        val nmlsId = nmlsId ?: return
        val thumbnailUrl = singleVideoAttachment.getSelectedVideoThumbnailUrl(nmlsId)
        val videoUrl = singleVideoAttachment.getAttachmentUrl(nmlsId)
        val commentAttachment = Comment.CommentAttachment(singleVideoAttachment, videoUrl, thumbnailUrl)
        attachmentsLiveData.setValue(listOf(commentAttachment))
        pageIndexLiveData.setValue(0)
    }

    fun setAttachments(newAttachments: List<Comment.CommentAttachment>, index: Int) {
        attachmentsLiveData.setValue(newAttachments)
        pageIndexLiveData.setValue(index)
    }

    fun refreshAttachments() {
        // Re-setting the current values notifies observers again even though nothing changed.
        // pageIndex may still be null if nothing was ever selected.
        attachmentsLiveData.setValue(attachmentsLiveData.value)
        pageIndexLiveData.setValue(pageIndexLiveData.value)
    }

}
