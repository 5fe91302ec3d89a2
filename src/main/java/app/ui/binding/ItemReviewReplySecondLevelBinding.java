/*
 * Wraps item_review_reply_second_level with the same views and lookup order as the first-level
 * reply row: edit icon, main container, avatar, reply button, message, date and name, under a
 * ConstraintLayout root. bind checks every child before building the instance, and inflate
 * inflates this layout and passes the result to bind.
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
 * Класс, обозначающий binding для разметки item_review_reply_second_level
 */
public final class ItemReviewReplySecondLevelBinding {
    private final ConstraintLayout rootView;

    /**
     * Resolved through the id edit.
     */
    public final ImageView editButton;

    public final LinearLayout mainContainer;

    public final ImageView reviewReplyAvatar;

    public final TextView reviewReplyButton;

    public final TextView reviewReplyMessage;

    /**
     * Holds the same reference as rootView.
     */
    public final ConstraintLayout rootLayout;

    public final TextView reviewReplyMessageDate;

    public final TextView reviewReplyMessageName;

    private ItemReviewReplySecondLevelBinding(ConstraintLayout rootView, ImageView editButton, LinearLayout mainContainer, ImageView reviewReplyAvatar, TextView reviewReplyButton, TextView reviewReplyMessage, ConstraintLayout rootLayout, TextView reviewReplyMessageDate, TextView reviewReplyMessageName) {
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
     * Each successful lookup nests the next, and id is reassigned before each one, so a null at
     * any depth leaves id naming exactly that child when the throw is reached.
     */
    public static ItemReviewReplySecondLevelBinding bind(View view) {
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
                            // The cast sits between the message and date lookups. If
                            // review_reply_message is missing, the cast is never reached and the
                            // missing-view message is thrown; a wrong root type fails here before
                            // review_reply_message_date is searched.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.review_reply_message_date;
                            TextView reviewReplyMessageDate = (TextView) ViewBindings.findChildViewById(view, id);
                            if (reviewReplyMessageDate != null) {
                                id = R.id.review_reply_message_name;
                                TextView reviewReplyMessageName = (TextView) ViewBindings.findChildViewById(view, id);
                                if (reviewReplyMessageName != null) {
                                    // rootView and rootLayout receive the same cast view, so the
                                    // instance exposes the root through both the public field and
                                    // getRoot.
                                    return new ItemReviewReplySecondLevelBinding((ConstraintLayout) view, editButton, mainContainer, reviewReplyAvatar, reviewReplyButton, reviewReplyMessage, rootLayout, reviewReplyMessageDate, reviewReplyMessageName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource lookup turns the stored integer into its resource name, so a row missing
        // its avatar yields a message ending in review_reply_avatar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflation does not attach; the row is added to viewGroup only when attachToParent is true,
     * and viewGroup must then be non-null.
     */
    public static ItemReviewReplySecondLevelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_review_reply_second_level, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
