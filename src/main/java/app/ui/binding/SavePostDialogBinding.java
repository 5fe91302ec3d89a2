/*
 * Binds the four action TextViews of the dialog_save_post layout, which has a LinearLayout root.
 * inflate creates the tree and passes the root to bind, which resolves the IDs in a set order and
 * constructs the binding only when each is present. getRoot is the view a dialog displays.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SavePostDialogBinding {

    /**
     * Typed LinearLayout since bind casts the root to it; a different root element in
     * dialog_save_post throws ClassCastException at bind time.
     */
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView postNowButton;

    @NonNull
    public final TextView saveDraftButton;

    @NonNull
    public final TextView scheduleButton;

    /**
     * All four action arguments are TextViews, so the compiler cannot catch them being passed in
     * the wrong order. bind passes them as cancel, post now, save draft and schedule, matching the
     * parameters.
     */
    private SavePostDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull TextView postNowButton,
            @NonNull TextView saveDraftButton,
            @NonNull TextView scheduleButton
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.postNowButton = postNowButton;
        this.saveDraftButton = saveDraftButton;
        this.scheduleButton = scheduleButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavePostDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching lets the root pick up parent's layout params,
        // while bind still gets the layout root.
        View root = inflater.inflate(R.layout.dialog_save_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavePostDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.save_post_cancel;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.save_post_post_now;
            TextView postNowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postNowButton == null) {
                break missingId;
            }

            id = R.id.save_post_save_draft;
            TextView saveDraftButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saveDraftButton == null) {
                break missingId;
            }

            id = R.id.save_post_schedule;
            TextView scheduleButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scheduleButton == null) {
                break missingId;
            }

            return new SavePostDialogBinding((LinearLayout) rootView, cancelButton, postNowButton,
                    saveDraftButton, scheduleButton);
        }
        // Reached only after a break, so id holds the first of the four IDs that was not found;
        // for example, save_post_save_draft when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
