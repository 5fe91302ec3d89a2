/*
 * Gives typed access to the views of the item_post_privacy_tw layout. inflate creates the tree,
 * and bind resolves six child IDs in order and fails on the first absent one. Callers read the
 * resulting fields, while getRoot supplies the view to show.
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

public final class PostPrivacyTwitterBinding {

    private final ConstraintLayout rootView;

    /**
     * Bound from arrow_img; its lookup runs first, so it is the view reported when several are
     * missing.
     */
    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView publicLabel;

    /**
     * Bound from R.id.view, the same ID that PostPrivacyLinkedInBinding uses for its separator.
     */
    @NonNull
    public final View separator;

    private PostPrivacyTwitterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowImage,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView avatar,
            @NonNull TextView name,
            @NonNull TextView publicLabel,
            @NonNull View separator
    ) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.frameLayout = frameLayout;
        this.avatar = avatar;
        this.name = name;
        this.publicLabel = publicLabel;
        this.separator = separator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostPrivacyTwitterBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the inflater returns the layout root, which bind casts to
        // ConstraintLayout. The root is then attached by hand if attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_post_privacy_tw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostPrivacyTwitterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.arrow_img;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.privacy_twitter_avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.privacy_twitter_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Stored in publicLabel; the layout must declare this ID on a TextView, or the cast
            // throws ClassCastException.
            id = R.id.tv_public;
            TextView publicLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (publicLabel == null) {
                break missingId;
            }

            id = R.id.view;
            // Kept as a plain View, so the layout may use any widget for this ID.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new PostPrivacyTwitterBinding((ConstraintLayout) rootView, arrowImage,
                    frameLayout, avatar, name, publicLabel, separator);
        }
        // Reached only by a break; the message names the resource of the ID that failed, such as
        // arrow_img when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
