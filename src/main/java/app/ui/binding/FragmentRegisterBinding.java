/*
 * Gives typed access to the fourteen views of the registration form: one button, one progress bar,
 * and for each of email, password, repeated password and username a TextInputLayout, a
 * TextInputEditText and an error TextView. inflate builds the layout and hands the root to bind,
 * or a caller passes an existing root to bind. bind resolves every id in the order written, builds
 * the object only if none is missing, and otherwise throws an exception naming the first absent
 * id. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterBinding {
    /**
     * Returned by getRoot. It is the same view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Button registerButton;

    /**
     * Each input row is kept as three views: for email these are emailLayout (the outer
     * container), etRegisterEmail (the text field) and emailError (a separate message view).
     * Password, repeated password and username follow the same pattern.
     */
    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputLayout repeatPasswordLayout;

    public final TextInputLayout usernameLayout;

    public final TextInputEditText etRegisterEmail;

    public final TextInputEditText etRegisterPassword;

    public final TextInputEditText etRegisterRepeatPassword;

    public final TextInputEditText etRegisterUsername;

    /**
     * Found under the id progress_register. Like every other field, it is set once in the
     * constructor and never reassigned.
     */
    public final ProgressBar progressBar;

    public final TextView emailError;

    public final TextView passwordError;

    public final TextView repeatPasswordError;

    public final TextView usernameError;

    /**
     * Parameter order must match the argument list in bind. Many parameters share a type, so
     * swapping two of them would still compile but wire the wrong views into the fields.
     */
    private FragmentRegisterBinding(ConstraintLayout rootView, Button registerButton, TextInputLayout emailLayout,
            TextInputLayout passwordLayout, TextInputLayout repeatPasswordLayout, TextInputLayout usernameLayout,
            TextInputEditText emailField, TextInputEditText passwordField, TextInputEditText repeatPasswordField,
            TextInputEditText usernameField, ProgressBar progressBar, TextView emailError, TextView passwordError,
            TextView repeatPasswordError, TextView usernameError) {
        this.rootView = rootView;
        this.registerButton = registerButton;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.repeatPasswordLayout = repeatPasswordLayout;
        this.usernameLayout = usernameLayout;
        this.etRegisterEmail = emailField;
        this.etRegisterPassword = passwordField;
        this.etRegisterRepeatPassword = repeatPasswordField;
        this.etRegisterUsername = usernameField;
        this.progressBar = progressBar;
        this.emailError = emailError;
        this.passwordError = passwordError;
        this.repeatPasswordError = repeatPasswordError;
        this.usernameError = usernameError;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attach is false lets the inflater use parent's layout params
        // without adding the view. When attachToParent is true, parent must not be null, because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup sets id just before it runs, so at a break id still holds the view that
        // failed. For example, if only tv_register_password_error is absent, the first eleven
        // lookups pass and id is that error view's id.
        missingId: {
            id = R.id.btn_register;
            // findChildViewById is generic, so a view of the wrong class under this id throws
            // ClassCastException here instead of being treated as missing.
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.container_et_register_email;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.container_et_register_password;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.container_et_register_repeat_password;
            TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordLayout == null) {
                break missingId;
            }

            id = R.id.container_et_register_username;
            TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameLayout == null) {
                break missingId;
            }

            // The text fields are looked up separately from their TextInputLayout containers. Both
            // must be present, and each has its own id.
            id = R.id.et_register_email;
            TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.et_register_password;
            TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.et_register_repeat_password;
            TextInputEditText repeatPasswordField = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordField == null) {
                break missingId;
            }

            id = R.id.et_register_username;
            TextInputEditText usernameField = ViewBindings.findChildViewById(rootView, id);
            if (usernameField == null) {
                break missingId;
            }

            id = R.id.progress_register;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_register_email_error;
            TextView emailError = ViewBindings.findChildViewById(rootView, id);
            if (emailError == null) {
                break missingId;
            }

            id = R.id.tv_register_password_error;
            TextView passwordError = ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.tv_register_repeat_password_error;
            TextView repeatPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordError == null) {
                break missingId;
            }

            id = R.id.tv_register_username_error;
            TextView usernameError = ViewBindings.findChildViewById(rootView, id);
            if (usernameError == null) {
                break missingId;
            }

            // The root is cast only after all fourteen lookups succeed, so a missing child is
            // always reported before a wrong root type.
            return new FragmentRegisterBinding((ConstraintLayout) rootView, registerButton, emailLayout,
                    passwordLayout, repeatPasswordLayout, usernameLayout, emailField, passwordField,
                    repeatPasswordField, usernameField, progressBar, emailError, passwordError, repeatPasswordError,
                    usernameError);
        }
        // getResourceName gives the package:type/name form of the failing id, so the exception
        // names the view's id instead of just its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
