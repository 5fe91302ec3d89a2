/*
 * Models a paged list of comments as mapped by Gson. A Comment holds totalElements and a list of
 * Content entries. Each Content can carry attachments and its own Comment page of replies, and
 * each attachment can in turn hold a Comment page. The @Parcel annotations tie these classes to
 * the Parceler wrappers, which read and write their public fields directly. equals and hashCode
 * compare by value and recurse through this nesting, so their cost grows with the size and depth
 * of the reply tree.
 */
package com.callebex.socialmedia.server.response;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Comment {

    /**
     * width, height and imageType come from BaseAttachment and take no part in equals or hashCode
     * here.
     */
    @Parcel
    public static class CommentAttachment extends BaseAttachment {

        @SerializedName("id")
        public String id;

        @SerializedName("caption")
        public String caption;

        @SerializedName("type")
        public String type;

        @SerializedName("sourceUrl")
        public String sourceUrl;

        @SerializedName("comments")
        public Comment comments;

        @SerializedName("videoImageUrl")
        public String videoImageUrl;

        /**
         * The Parcel reader uses this constructor. type is fixed to "photo", and caption, comments
         * and videoImageUrl stay null.
         */
        public CommentAttachment(String id, String sourceUrl){
            this.id = id;
            this.sourceUrl = sourceUrl;
            this.type = "photo";
        }

        /**
         * Images keep url as sourceUrl. Videos also keep thumbnail as videoImageUrl. If the
         * attachment is neither, only id is set and type stays null, so isVideo returns false.
         */
        public CommentAttachment(Attachment attachment, String url, String thumbnail){
            this.id = String.valueOf(attachment.getId());
            if (attachment.isImage()) {
                this.sourceUrl = url;
                this.type = "photo";
            } else if (attachment.isVideo()) {
                this.sourceUrl = url;
                this.videoImageUrl = thumbnail;
                this.type = "video";
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CommentAttachment that = (CommentAttachment) o;

            // Each reference field is compared null-safely: two nulls match, but a null against a
            // value does not.
            if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
            if (comments != null ? !comments.equals(that.comments) : that.comments != null)
                return false;
            if (id != null ? !id.equals(that.id) : that.id != null) return false;
            if (sourceUrl != null ? !sourceUrl.equals(that.sourceUrl) : that.sourceUrl != null)
                return false;
            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            return videoImageUrl != null ? videoImageUrl.equals(that.videoImageUrl) : that.videoImageUrl == null;

        }

        @Override
        public int hashCode() {
            // Folds the same six fields that equals compares, using a multiplier of 31, so equal
            // attachments always get equal hashes.
            int result = caption != null ? caption.hashCode() : 0;
            result = 31 * result + (comments != null ? comments.hashCode() : 0);
            result = 31 * result + (id != null ? id.hashCode() : 0);
            result = 31 * result + (sourceUrl != null ? sourceUrl.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (videoImageUrl != null ? videoImageUrl.hashCode() : 0);
            return result;
        }

        public boolean isVideo(){
            // Objects.equals makes a null type return false instead of throwing.
            return Objects.equals(type, "video");
        }
    }

    @Parcel
    public static class Content {
        @SerializedName("contentType")
        public String contentType;
        /**
         * The JSON key is "attachments" even though the field is named commentAttachments.
         */
        @SerializedName("attachments")
        public List<CommentAttachment> commentAttachments;
        @SerializedName("comment")
        public String comment;
        @SerializedName("createdDate")
        public long createdDate;
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public String id;
        @SerializedName("version")
        public int version;
        /**
         * Holds the replies to this entry, as a nested page with the same shape as the outer
         * Comment.
         */
        @SerializedName("comments")
        public Comment comments;
        @SerializedName("current")
        public boolean current;
        @SerializedName("deleted")
        public boolean deleted;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Content content = (Content) o;

            if (createdDate != content.createdDate) return false;
            if (current != content.current) return false;
            if (deleted != content.deleted) return false;
            if (version != content.version) return false;
            if (comment != null ? !comment.equals(content.comment) : content.comment != null) return false;
            if (comments != null ? !comments.equals(content.comments) : content.comments != null)
                return false;
            if (contentType != null ? !contentType.equals(content.contentType) : content.contentType != null)
                return false;
            if (id != null ? !id.equals(content.id) : content.id != null) return false;
            if (name != null ? !name.equals(content.name) : content.name != null) return false;
            // List.equals compares elements in order, so the same attachments in a different order
            // are unequal.
            return commentAttachments != null ? commentAttachments.equals(content.commentAttachments) : content.commentAttachments == null;

        }

        @Override
        public int hashCode() {
            int result = comment != null ? comment.hashCode() : 0;
            result = 31 * result + (comments != null ? comments.hashCode() : 0);
            result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
            // Folds the 64-bit date into 32 bits by XOR-ing its two halves. For createdDate
            // 4294967297, the low halves 1 and 1 cancel and the cast keeps 0.
            result = 31 * result + (int) (createdDate ^ (createdDate >>> 32));
            result = 31 * result + (current ? 1 : 0);
            result = 31 * result + (deleted ? 1 : 0);
            result = 31 * result + (id != null ? id.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + version;
            result = 31 * result + (commentAttachments != null ? commentAttachments.hashCode() : 0);
            return result;
        }
    }

    /**
     * equals compares this alongside content, so two pages with identical entries but different
     * totals are unequal.
     */
    @SerializedName("totalElements")
    public int totalElements;
    @SerializedName("content")
    public List<Content> content;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Comment comment = (Comment) o;

        if (totalElements != comment.totalElements) return false;
        // A null content list equals only another null list, never an empty one.
        return content != null ? content.equals(comment.content) : comment.content == null;

    }

    @Override
    public int hashCode() {
        int result = totalElements;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }
}
