/*
 * Returns the fully qualified AttachmentViewModel class name as a constant, read by
 * AttachmentViewModelKey.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

public final class AttachmentViewModelClassName {
    public static String className() {
        return "com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel";
    }
}
