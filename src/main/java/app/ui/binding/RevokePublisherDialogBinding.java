/*
 * Holds the cancel, revoke and title views of the dialog_revoke_publisher_access layout. inflate
 * builds the dialog content, and bind looks up the three TextViews by ID. bind either throws with
 * the name of the first missing ID or constructs the binding, whose getRoot is the view to
 * display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class RevokePublisherDialogBinding {

    private final ConstraintLayout rootView;

    /**
     * Declared as TextView because bind casts the found view to that type; a Button in the layout
     * would still pass the cast, since Button extends TextView.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView revokeButton;

    @NonNull
    public final TextView titleText;

    private RevokePublisherDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull TextView revokeButton,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.revokeButton = revokeButton;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevokePublisherDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so the dialog root is what bind receives; parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_revoke_publisher_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RevokePublisherDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cancel, then revoke, then title, and the first null stops the chain. With
        // only the title absent, id holds dialog_revoke_publisher_title when the exception is
        // built.
        missingId:
        {
            id = R.id.dialog_revoke_publisher_cancel_btn;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_revoke_publisher_revoke_btn;
            TextView revokeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (revokeButton == null) {
                break missingId;
            }

            id = R.id.dialog_revoke_publisher_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new RevokePublisherDialogBinding((ConstraintLayout) rootView, cancelButton,
                    revokeButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
