/*
 * Binds the SMS code confirmation layout to typed fields: a confirm button, the code's
 * TextInputLayout and TextInputEditText, a progress bar, and four TextViews for the error, number,
 * resend and title texts. inflate builds the layout from the fragment_register_sms resource and
 * delegates to bind. bind looks up all eight ids in order, builds the object only when each lookup
 * succeeds, and throws with the resource name of the first missing id.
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

public final class FragmentRegisterSmsBinding {
    /**
     * Returned by getRoot. bind casts it to ConstraintLayout, so the layout's top view must have
     * that type.
     */
    private final ConstraintLayout rootView;

    public final Button confirmButton;

    public final TextInputLayout smsCodeLayout;

    /**
     * The editable code field sits inside smsCodeLayout. The two are looked up under separate ids,
     * and both must exist.
     */
    public final TextInputEditText etRegisterSmsCode;

    public final ProgressBar progressBar;

    public final TextView codeError;

    /**
     * numberText, resendText and titleText are plain TextViews found under their own ids. They are
     * bound the same way as the error text.
     */
    public final TextView numberText;

    public final TextView resendText;

    public final TextView titleText;

    /**
     * The constructor is private, so bind is the only way to get an instance. The arguments must
     * follow the order bind passes them, because several share the TextView type.
     */
    private FragmentRegisterSmsBinding(ConstraintLayout rootView, Button confirmButton,
            TextInputLayout smsCodeLayout, TextInputEditText smsCodeField, ProgressBar progressBar,
            TextView codeError, TextView numberText, TextView resendText, TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.smsCodeLayout = smsCodeLayout;
        this.etRegisterSmsCode = smsCodeField;
        this.progressBar = progressBar;
        this.codeError = codeError;
        this.numberText = numberText;
        this.resendText = resendText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached by the inflater itself. A true attachToParent adds it to
        // parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_register_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterSmsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If, say, tv_register_sms_number is missing, the first five lookups pass, id holds that
        // view's id at the break, and no object is built.
        missingId: {
            id = R.id.btn_register_sms_confirm;
            // findChildViewById is generic, so a view of another class under this id causes
            // ClassCastException on assignment instead of a null result.
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.container_et_register_sms_code;
            TextInputLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeLayout == null) {
                break missingId;
            }

            id = R.id.et_register_sms_code;
            TextInputEditText smsCodeField = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeField == null) {
                break missingId;
            }

            id = R.id.progress_sms_validation;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_register_sms_code_error;
            TextView codeError = ViewBindings.findChildViewById(rootView, id);
            if (codeError == null) {
                break missingId;
            }

            id = R.id.tv_register_sms_number;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.tv_register_sms_resend;
            TextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = R.id.tv_register_sms_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast happens only after all eight lookups, so a missing view is reported
            // before a ClassCastException from a root of another type.
            return new FragmentRegisterSmsBinding((ConstraintLayout) rootView, confirmButton, smsCodeLayout,
                    smsCodeField, progressBar, codeError, numberText, resendText, titleText);
        }
        // getResourceName turns the int id into readable package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
