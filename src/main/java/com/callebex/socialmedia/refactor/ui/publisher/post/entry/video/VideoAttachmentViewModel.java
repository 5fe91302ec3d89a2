/*
 * Holds a video attachment and publishes its thumbnails as a LiveData list of AttachmentItem.
 * setAttachment stores the attachment and rebuilds the list from its thumbnail ids and URLs.
 * selectThumbnail marks one thumbnail on the stored attachment, then reruns setAttachment so
 * observers get a fresh list.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.video;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import attachment.AttachmentItem;

import com.callebex.socialmedia.refactor.ui.BaseViewModel;
import com.callebex.socialmedia.server.response.Attachment;
import com.callebex.socialmedia.server.response.VideoThumbnails;

import java.util.ArrayList;
import java.util.List;

public final class VideoAttachmentViewModel extends BaseViewModel {
    private final MutableLiveData<List<AttachmentItem>> thumbnailList = new MutableLiveData();
    private Attachment attachment;

    public final Attachment getAttachment() {
        return attachment;
    }

    public final LiveData<List<AttachmentItem>> getThumbnails() {
        return thumbnailList;
    }

    public final void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        String nmls = getNmlsId();
        // Without an id from getNmlsId, the attachment is still stored but the list is left as it
        // was.
        if (nmls == null) {
            return;
        }
        if (attachment != null) {
            VideoThumbnails thumbs = attachment.getThumbnails();
            if (thumbs != null) {
                Iterable<? extends Number> ids = thumbs.getAllThumbnailIds();
                if (ids != null) {
                    ArrayList<AttachmentItem> aList = new ArrayList<>();
                    for (Number idNumber : ids) {
                        long id = idNumber.longValue();
                        aList.add(new AttachmentItem(id, attachment.getVideoThumbnailUrlByThumbnailId(nmls, id)));
                    }

                    // An empty id set leaves the previous list in place rather than publishing an
                    // empty one.
                    if (!aList.isEmpty()) {
                        thumbnailList.setValue(aList);
                    }
                }
            }
        }
    }

    public final void selectThumbnail(long id) {
        Attachment att = getAttachment();
        if (att != null) {
            VideoThumbnails thumbs = att.getThumbnails();
            if (thumbs != null) {
                thumbs.setSelectedThumbnailId(id);
            }

            // Reruns the build so that observers receive a new list after the selection changes.
            setAttachment(att);
        }
    }
}
