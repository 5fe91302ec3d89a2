/*
 * Either pairs a comment entry with an optional sticker or wraps a lone attachment. Each
 * constructor leaves the other form's fields null, and isTop is fixed at construction.
 */
package com.callebex.socialmedia.server.response;

public class CommentContainer {
    public Comment.Content comment;
    public Comment.CommentAttachment sticker;

    public Comment.CommentAttachment commentAttachment;

    public final boolean isTop;

    public CommentContainer(Comment.Content comment, Comment.CommentAttachment sticker, boolean isTop) {
        this.comment = comment;
        this.sticker = sticker;
        this.isTop = isTop;
    }

    public CommentContainer(Comment.CommentAttachment commentAttachment, boolean isTop) {
        this.commentAttachment = commentAttachment;
        this.isTop = isTop;
    }
}
