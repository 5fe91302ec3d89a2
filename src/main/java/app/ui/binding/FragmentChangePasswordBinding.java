/*
 * Holds typed references to the views of the change-password screen, so callers can use them
 * without repeated lookups. A caller either uses inflate, which builds the layout and passes the
 * new root to bind, or gives an already inflated root to bind directly. bind looks up six child
 * ids in a fixed order. It builds the object only when all six are found, and otherwise throws
 * with the name of the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChangePasswordBinding {
    /**
     * Returned by getRoot. The cast in bind requires the layout's top view to be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextInputEditText changePasswordNewPassword;

    public final TextView newPasswordError;

    public final TextInputEditText changePasswordRepeatPassword;

    /**
     * Found under the id new_password_edit_text. The view with that id must be a TextInputLayout,
     * or the assignment in bind fails.
     */
    public final TextInputLayout newPasswordLayout;

    public final TextInputLayout repeatPasswordLayout;

    public final ProgressBar validationLoading;

    /**
     * The constructor is private, so bind is the only way to get an instance, and every argument
     * it passes has already been checked for null.
     */
    private FragmentChangePasswordBinding(ConstraintLayout rootView, TextInputEditText newPasswordField,
            TextView newPasswordError, TextInputEditText repeatPasswordField, TextInputLayout newPasswordLayout,
            TextInputLayout repeatPasswordLayout, ProgressBar validationLoading) {
        this.rootView = rootView;
        this.changePasswordNewPassword = newPasswordField;
        this.newPasswordError = newPasswordError;
        this.changePasswordRepeatPassword = repeatPasswordField;
        this.newPasswordLayout = newPasswordLayout;
        this.repeatPasswordLayout = repeatPasswordLayout;
        this.validationLoading = validationLoading;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent with attach set to false, so the root takes parent's layout
        // params but is not attached yet. Attaching happens below, so a true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.change_password_new_password;
            // findChildViewById is generic. If the view under this id has another class, the
            // assignment throws ClassCastException instead of giving null.
            TextInputEditText newPasswordField = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordField == null) {
                break missingId;
            }

            id = R.id.change_password_new_password_error;
            TextView newPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordError == null) {
                break missingId;
            }

            id = R.id.change_password_repeat_password;
            TextInputEditText repeatPasswordField = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordField == null) {
                break missingId;
            }

            id = R.id.new_password_edit_text;
            TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }

            id = R.id.repeat_password_parent;
            TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordLayout == null) {
                break missingId;
            }

            id = R.id.validation_loading;
            ProgressBar validationLoading = ViewBindings.findChildViewById(rootView, id);
            if (validationLoading == null) {
                break missingId;
            }

            // The root is cast only after every lookup, so a missing child is reported before a
            // root that is not a ConstraintLayout fails with ClassCastException.
            return new FragmentChangePasswordBinding((ConstraintLayout) rootView, newPasswordField, newPasswordError,
                    repeatPasswordField, newPasswordLayout, repeatPasswordLayout, validationLoading);
        }
        // This line runs only after a break. getResourceName turns the numeric id into its
        // package:type/name text, so a missing progress bar gives a message ending in
        // id/validation_loading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
