/*
 * Gives typed access to the user settings screen. It has email, phone number and password rows,
 * the displayed email and phone values, and a phone arrow and progress indicator. inflate builds
 * the layout and passes its root to bind, which looks up seven children by id in a fixed order.
 * Lookup stops at the first null and throws with that view's resource name, so a returned instance
 * has every view present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsUserBinding {
    private final ConstraintLayout rootView;

    /**
     * The row fields are typed LinearLayout even though two of their ids start with btn_.
     * Assigning the result of findChildViewById casts it, so a view of another type under these
     * ids fails with ClassCastException rather than returning null.
     */
    public final LinearLayout emailRow;

    public final LinearLayout numberRow;

    public final ImageView phoneArrow;

    public final ProgressBar progressPhone;

    public final LinearLayout passwordRow;

    public final TextView emailValue;

    public final TextView phoneValue;

    private SettingsUserBinding(ConstraintLayout rootView, LinearLayout emailRow,
                                LinearLayout numberRow, ImageView phoneArrow, ProgressBar progressPhone,
                                LinearLayout passwordRow, TextView emailValue, TextView phoneValue) {
        this.rootView = rootView;
        this.emailRow = emailRow;
        this.numberRow = numberRow;
        this.phoneArrow = phoneArrow;
        this.progressPhone = progressPhone;
        this.passwordRow = passwordRow;
        this.emailValue = emailValue;
        this.phoneValue = phoneValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SettingsUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is created detached and attached only through addView, because inflating with
        // attachToRoot true would return the parent rather than the layout's own root.
        View root = inflater.inflate(R.layout.fragment_settings_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsUserBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that failed. For
        // example, if progress_phone is missing, it is reported and passwordRow and the later
        // views are never looked up.
        missingId: {
            id = R.id.btn_settings_email;
            LinearLayout emailRow = ViewBindings.findChildViewById(rootView, id);
            if (emailRow == null) {
                break missingId;
            }

            id = R.id.btn_settings_number;
            LinearLayout numberRow = ViewBindings.findChildViewById(rootView, id);
            if (numberRow == null) {
                break missingId;
            }

            id = R.id.img_phone_arrow;
            ImageView phoneArrow = ViewBindings.findChildViewById(rootView, id);
            if (phoneArrow == null) {
                break missingId;
            }

            id = R.id.progress_phone;
            ProgressBar progressPhone = ViewBindings.findChildViewById(rootView, id);
            if (progressPhone == null) {
                break missingId;
            }

            id = R.id.settings_change_password;
            LinearLayout passwordRow = ViewBindings.findChildViewById(rootView, id);
            if (passwordRow == null) {
                break missingId;
            }

            id = R.id.tv_settings_email_value;
            TextView emailValue = ViewBindings.findChildViewById(rootView, id);
            if (emailValue == null) {
                break missingId;
            }

            id = R.id.tv_settings_phone_value;
            TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
            if (phoneValue == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new SettingsUserBinding((ConstraintLayout) rootView, emailRow, numberRow,
                    phoneArrow, progressPhone, passwordRow, emailValue, phoneValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
