/*
 * Gives typed, non-null access to the views of the comment item layout. inflate creates the tree
 * from R.layout.item_comment and hands its root to bind, which looks up eight required children by
 * ID and builds the binding only when all of them are present. getRoot returns that same root so
 * the caller can place it in a row or parent. Fields are final, so each binding stays tied to the
 * one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class CommentItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView commentAvatarBig;

    @NonNull
    public final ImageView commentAvatarSmall;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView createdDate;

    /**
     * Filled from comment_item_name; the constructor takes it under the parameter name authorName.
     */
    @NonNull
    public final TextView commentItemName;

    @NonNull
    public final View space;

    @NonNull
    public final ImageView commentItemSticker;

    @NonNull
    public final ConstraintLayout infoContainer;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private CommentItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView commentAvatarBig,
        @NonNull ImageView commentAvatarSmall,
        @NonNull TextView commentText,
        @NonNull TextView createdDate,
        @NonNull TextView authorName,
        @NonNull View space,
        @NonNull ImageView sticker,
        @NonNull ConstraintLayout infoContainer
    ) {
        this.rootView = rootView;
        this.commentAvatarBig = commentAvatarBig;
        this.commentAvatarSmall = commentAvatarSmall;
        this.commentText = commentText;
        this.createdDate = createdDate;
        this.commentItemName = authorName;
        this.space = space;
        this.commentItemSticker = sticker;
        this.infoContainer = infoContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent's layout params for
        // the root while still returning the layout's own root, which bind requires. parent may be
        // null here, but then attachToParent must be false, because addView is called on parent
        // directly.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, and a null result breaks out of this
        // labeled block past the return. id therefore names the first missing view in this order:
        // with both the sticker and info_container absent, the error reports comment_item_sticker.
        missingId: {
            id = R.id.comment_item_avatar_big;
            // If a view with this ID exists but is not an ImageView, the cast throws
            // ClassCastException instead of the missing-view error.
            ImageView commentAvatarBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentAvatarBig == null) {
                break missingId;
            }

            id = R.id.comment_item_avatar_small;
            ImageView commentAvatarSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentAvatarSmall == null) {
                break missingId;
            }

            id = R.id.comment_item_comment;
            TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.comment_item_created_date;
            TextView createdDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (createdDate == null) {
                break missingId;
            }

            id = R.id.comment_item_name;
            TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.comment_item_space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.comment_item_sticker;
            ImageView sticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }

            id = R.id.info_container;
            ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            return new CommentItemBinding((ConstraintLayout) rootView, commentAvatarBig,
                commentAvatarSmall, commentText, createdDate, authorName, space, sticker,
                infoContainer);
        }
        // Reached only through a break; getResourceName turns the int ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
