/*
 * Gives typed access to the attachment validation screen, which has a title, a list of errors, and
 * continue and edit buttons. inflate creates the layout and passes its root to bind. bind resolves
 * the four children by id in a fixed order and throws on the first one that is missing, so a
 * returned instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class PostAttachmentValidationBinding {
    private final ConstraintLayout rootView;

    public final Button continueButton;

    public final Button editButton;

    public final RecyclerView errorList;

    public final TextView titleText;

    private PostAttachmentValidationBinding(ConstraintLayout rootView, Button continueButton,
                                            Button editButton, RecyclerView errorList, TextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.editButton = editButton;
        this.errorList = errorList;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PostAttachmentValidationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because the inflater would
        // otherwise return the parent. The explicit addView does the attaching, so bind always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.fragment_post_attachment_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PostAttachmentValidationBinding bind(View rootView) {
        int id;
        // The id reached when the block is left decides the error. For example, if btn_continue is
        // found but btn_edit is not, id still holds btn_edit and that name is reported.
        missingId: {
            id = R.id.btn_continue;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            Button editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.error_list;
            RecyclerView errorList = ViewBindings.findChildViewById(rootView, id);
            if (errorList == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new PostAttachmentValidationBinding((ConstraintLayout) rootView, continueButton,
                    editButton, errorList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
