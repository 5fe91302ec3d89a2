/*
 * Holds typed references to the views of item_post_privacy_li, including two ConstraintLayout
 * sections, each paired with a checkbox ImageView. inflate builds the tree and passes its root to
 * bind, which resolves eight IDs in a fixed order and constructs the binding only when every one
 * is found. Callers then read the public fields and display getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class PostPrivacyLinkedInBinding {

    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.frameLayout, the same ID constant that PostPrivacyTwitterBinding looks up.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView privacyLinkedInAvatar;

    /**
     * The connections section as a whole; its checkbox image is held separately in
     * privacyLinkedInConnectionsCheckbox.
     */
    @NonNull
    public final ConstraintLayout privacyLinkedInConnections;

    @NonNull
    public final ImageView privacyLinkedInConnectionsCheckbox;

    @NonNull
    public final TextView privacyLinkedInName;

    @NonNull
    public final ConstraintLayout privacyLinkedInPublic;

    @NonNull
    public final ImageView privacyLinkedInPublicCheckbox;

    /**
     * Filled from the generic R.id.view, not from an ID named separator.
     */
    @NonNull
    public final View separator;

    /**
     * Arguments arrive in the same order as the lookups in bind. Several share a type, so swapping
     * two ConstraintLayout or two ImageView arguments would still compile but bind the wrong
     * views.
     */
    private PostPrivacyLinkedInBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView privacyLinkedInAvatar,
            @NonNull ConstraintLayout privacyLinkedInConnections,
            @NonNull ImageView privacyLinkedInConnectionsCheckbox,
            @NonNull TextView privacyLinkedInName,
            @NonNull ConstraintLayout privacyLinkedInPublic,
            @NonNull ImageView privacyLinkedInPublicCheckbox,
            @NonNull View separator
    ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.privacyLinkedInAvatar = privacyLinkedInAvatar;
        this.privacyLinkedInConnections = privacyLinkedInConnections;
        this.privacyLinkedInConnectionsCheckbox = privacyLinkedInConnectionsCheckbox;
        this.privacyLinkedInName = privacyLinkedInName;
        this.privacyLinkedInPublic = privacyLinkedInPublic;
        this.privacyLinkedInPublicCheckbox = privacyLinkedInPublicCheckbox;
        this.separator = separator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostPrivacyLinkedInBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated against parent for its layout params but not attached, so the
        // layout root reaches bind. A true attachToParent with a null parent ends in addView being
        // called on null.
        View root = inflater.inflate(R.layout.item_post_privacy_li, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostPrivacyLinkedInBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to the missing view's ID. For
        // example, a layout lacking only privacy_linked_in_name passes the first four checks and
        // leaves that name ID in id for the error below.
        missingId:
        {
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.privacy_linked_in_avatar;
            ImageView privacyLinkedInAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (privacyLinkedInAvatar == null) {
                break missingId;
            }

            id = R.id.privacy_linked_in_connections;
            // The cast requires this section to be declared as a ConstraintLayout in the layout,
            // or binding throws ClassCastException.
            ConstraintLayout privacyLinkedInConnections = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (privacyLinkedInConnections == null) {
                break missingId;
            }

            id = R.id.privacy_linked_in_connections_checkbox;
            ImageView privacyLinkedInConnectionsCheckbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (privacyLinkedInConnectionsCheckbox == null) {
                break missingId;
            }

            id = R.id.privacy_linked_in_name;
            TextView privacyLinkedInName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyLinkedInName == null) {
                break missingId;
            }

            id = R.id.privacy_linked_in_public;
            ConstraintLayout privacyLinkedInPublic = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (privacyLinkedInPublic == null) {
                break missingId;
            }

            id = R.id.privacy_linked_in_public_checkbox;
            ImageView privacyLinkedInPublicCheckbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (privacyLinkedInPublicCheckbox == null) {
                break missingId;
            }

            id = R.id.view;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new PostPrivacyLinkedInBinding((ConstraintLayout) rootView, frameLayout,
                    privacyLinkedInAvatar, privacyLinkedInConnections,
                    privacyLinkedInConnectionsCheckbox, privacyLinkedInName,
                    privacyLinkedInPublic, privacyLinkedInPublicCheckbox, separator);
        }
        // getResourceName converts the saved int ID into its readable resource name, so the
        // exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
