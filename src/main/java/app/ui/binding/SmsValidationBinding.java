/*
 * Gives typed access to the SMS code confirmation screen. It holds the code input with its layout
 * and error text, the confirm button, a loading indicator, the number text, a resend text and an
 * instruction text. Two inflate overloads build the layout, one always detached and one that can
 * attach to a parent, and both hand the root to bind. bind resolves eight children in order and
 * throws with the first missing id's resource name, so a returned instance has every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class SmsValidationBinding {
    private final ConstraintLayout rootView;

    public final TextInputEditText codeInput;

    public final TextView codeError;

    public final Button confirmButton;

    public final ProgressBar loading;

    public final TextView numberText;

    /**
     * Typed as a TextView; in this binding the resend control is not a Button.
     */
    public final TextView resendCode;

    public final TextInputLayout inputLayout;

    public final TextView instructionText;

    private SmsValidationBinding(ConstraintLayout rootView, TextInputEditText codeInput,
                                 TextView codeError, Button confirmButton, ProgressBar loading, TextView numberText,
                                 TextView resendCode, TextInputLayout inputLayout, TextView instructionText) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.codeError = codeError;
        this.confirmButton = confirmButton;
        this.loading = loading;
        this.numberText = numberText;
        this.resendCode = resendCode;
        this.inputLayout = inputLayout;
        this.instructionText = instructionText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so no addView happens and the inflater has no parent from
     * which to derive layout params for the root.
     */
    public static SmsValidationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmsValidationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; with true the inflater would return the parent, and
        // bind would then be given the wrong view.
        View root = inflater.inflate(R.layout.fragment_sms_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmsValidationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.sms_validation_authentication_code;
            // Assigning to TextInputEditText casts the found view, so a view of another type under
            // this id fails with ClassCastException rather than a null result.
            TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.sms_validation_authentication_code_error;
            TextView codeError = ViewBindings.findChildViewById(rootView, id);
            if (codeError == null) {
                break missingId;
            }

            id = R.id.sms_validation_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.sms_validation_loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.sms_validation_number;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.sms_validation_resend_code;
            TextView resendCode = ViewBindings.findChildViewById(rootView, id);
            if (resendCode == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all eight ids were found.
            id = R.id.textView;
            TextView instructionText = ViewBindings.findChildViewById(rootView, id);
            if (instructionText == null) {
                break missingId;
            }

            return new SmsValidationBinding((ConstraintLayout) rootView, codeInput, codeError,
                    confirmButton, loading, numberText, resendCode, inputLayout, instructionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
