/*
 * Wraps item_review_reply, a ConstraintLayout row with an edit icon, a main container, an avatar,
 * a reply button, message text, and the message's date and name. bind resolves seven children in a
 * fixed order, casting the root partway through, and builds the instance only when every lookup
 * succeeds; inflate creates the row and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки item_review_reply
 */
public final class ItemReviewReplyBinding {
    private final ConstraintLayout rootView;

    /**
     * Found under the id edit.
     */
    public final ImageView editButton;

    public final LinearLayout mainContainer;

    public final ImageView reviewReplyAvatar;

    public final TextView reviewReplyButton;

    public final TextView reviewReplyMessage;

    /**
     * Same object as rootView; both are the view given to bind.
     */
    public final ConstraintLayout rootLayout;

    public final TextView reviewReplyMessageDate;

    public final TextView reviewReplyMessageName;

    private ItemReviewReplyBinding(ConstraintLayout rootView, ImageView editButton, LinearLayout mainContainer, ImageView reviewReplyAvatar, TextView reviewReplyButton, TextView reviewReplyMessage, ConstraintLayout rootLayout, TextView reviewReplyMessageDate, TextView reviewReplyMessageName) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.mainContainer = mainContainer;
        this.reviewReplyAvatar = reviewReplyAvatar;
        this.reviewReplyButton = reviewReplyButton;
        this.reviewReplyMessage = reviewReplyMessage;
        this.rootLayout = rootLayout;
        this.reviewReplyMessageDate = reviewReplyMessageDate;
        this.reviewReplyMessageName = reviewReplyMessageName;
    }

    /**
     * The order is edit, main_container, review_reply_avatar, review_reply_button,
     * review_reply_message, then the root cast, then review_reply_message_date and
     * review_reply_message_name. id holds the id most recently tried, so the exception names the
     * first missing child.
     */
    public static ItemReviewReplyBinding bind(View view) {
        int id = R.id.edit;
        ImageView editButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (editButton != null) {
            id = R.id.main_container;
            LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (mainContainer != null) {
                id = R.id.review_reply_avatar;
                ImageView reviewReplyAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                if (reviewReplyAvatar != null) {
                    id = R.id.review_reply_button;
                    TextView reviewReplyButton = (TextView) ViewBindings.findChildViewById(view, id);
                    if (reviewReplyButton != null) {
                        id = R.id.review_reply_message;
                        TextView reviewReplyMessage = (TextView) ViewBindings.findChildViewById(view, id);
                        if (reviewReplyMessage != null) {
                            // The root is cast here, before the date and name lookups, so a root
                            // that is not a ConstraintLayout throws ClassCastException even when
                            // the date or name view is also missing.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.review_reply_message_date;
                            TextView reviewReplyMessageDate = (TextView) ViewBindings.findChildViewById(view, id);
                            if (reviewReplyMessageDate != null) {
                                id = R.id.review_reply_message_name;
                                TextView reviewReplyMessageName = (TextView) ViewBindings.findChildViewById(view, id);
                                if (reviewReplyMessageName != null) {
                                    return new ItemReviewReplyBinding((ConstraintLayout) view, editButton, mainContainer, reviewReplyAvatar, reviewReplyButton, reviewReplyMessage, rootLayout, reviewReplyMessageDate, reviewReplyMessageName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // With every view present except review_reply_message_name, the last assignment leaves id
        // at that value and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passing viewGroup to the inflater with attachToParent false gives the row layout parameters
     * from the parent. The row is added to viewGroup only when attachToParent is true, which then
     * needs a non-null viewGroup.
     */
    public static ItemReviewReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_review_reply, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
