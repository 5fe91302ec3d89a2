/*
 * Collects the verification form's inputs, their per-field error texts, the layoutNmlsInfo block,
 * two progress bars and the submit button into one object. inflate creates the ScrollView tree,
 * attaches it to parent only on request, and delegates to bind. bind fetches each child by id in
 * field order. It either returns a binding with every field set, or stops at the first absent view
 * and throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of R.layout.fragment_register_verify. All seventeen are required, and bind names
 * the first one missing.
 */
public final class RegistrationVerifyBinding {
    private final ScrollView rootView;

    public final Button btnVerifySubmit;

    /**
     * Unlike the other et fields, this one is typed as TextView, not TextInputEditText.
     */
    public final TextView etVerifyDob;

    public final TextInputEditText etVerifyLicense;

    public final TextInputEditText etVerifyNmlsid;

    public final TextInputEditText etVerifyPhone;

    public final TextInputEditText etVerifyZip;

    public final LinearLayout layoutNmlsInfo;

    public final LinearLayout layoutVerifyDob;

    public final ProgressBar progressNmlsCheck;

    public final ProgressBar progressVerifySubmit;

    public final TextView tvNmlsFullName;

    public final TextView tvNmlsId;

    /**
     * Each input has its own error TextView (dob, license, nmlsid, phone, zip), separate from the
     * input widgets.
     */
    public final TextView tvVerifyDobError;

    public final TextView tvVerifyLicenseError;

    public final TextView tvVerifyNmlsidError;

    public final TextView tvVerifyPhoneError;

    public final TextView tvVerifyZipError;

    /**
     * Takes eighteen parameters in the order bind passes them. Long runs share a type: four
     * TextInputEditText in a row and seven TextView at the end. A reordering that compiles can
     * silently swap views.
     */
    private RegistrationVerifyBinding(ScrollView rootView, Button btnVerifySubmit, TextView etVerifyDob,
            TextInputEditText etVerifyLicense, TextInputEditText etVerifyNmlsid, TextInputEditText etVerifyPhone,
            TextInputEditText etVerifyZip, LinearLayout layoutNmlsInfo, LinearLayout layoutVerifyDob,
            ProgressBar progressNmlsCheck, ProgressBar progressVerifySubmit, TextView tvNmlsFullName,
            TextView tvNmlsId, TextView tvVerifyDobError, TextView tvVerifyLicenseError,
            TextView tvVerifyNmlsidError, TextView tvVerifyPhoneError, TextView tvVerifyZipError) {
        this.rootView = rootView;
        this.btnVerifySubmit = btnVerifySubmit;
        this.etVerifyDob = etVerifyDob;
        this.etVerifyLicense = etVerifyLicense;
        this.etVerifyNmlsid = etVerifyNmlsid;
        this.etVerifyPhone = etVerifyPhone;
        this.etVerifyZip = etVerifyZip;
        this.layoutNmlsInfo = layoutNmlsInfo;
        this.layoutVerifyDob = layoutVerifyDob;
        this.progressNmlsCheck = progressNmlsCheck;
        this.progressVerifySubmit = progressVerifySubmit;
        this.tvNmlsFullName = tvNmlsFullName;
        this.tvNmlsId = tvNmlsId;
        this.tvVerifyDobError = tvVerifyDobError;
        this.tvVerifyLicenseError = tvVerifyLicenseError;
        this.tvVerifyNmlsidError = tvVerifyNmlsidError;
        this.tvVerifyPhoneError = tvVerifyPhoneError;
        this.tvVerifyZipError = tvVerifyZipError;
    }

    /**
     * The ScrollView at the top of the layout, for use as the screen's view.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false makes inflate return the ScrollView rather than parent. Attaching
        // follows by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_register_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * On success every field refers to a view under rootView. On failure a NullPointerException
     * names the first absent id.
     */
    @NonNull
    public static RegistrationVerifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checks run in field order, starting with the submit button. If several ids are
            // absent, only the earliest in this sequence appears in the message.
            id = R.id.btn_verify_submit;
            Button btnVerifySubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifySubmit == null) {
                break missingId;
            }

            // Declared as TextView, so an EditText or TextInputEditText at this id would also
            // bind, since both extend TextView.
            id = R.id.et_verify_dob;
            TextView etVerifyDob = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyDob == null) {
                break missingId;
            }

            id = R.id.et_verify_license;
            TextInputEditText etVerifyLicense = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyLicense == null) {
                break missingId;
            }

            id = R.id.et_verify_nmlsid;
            TextInputEditText etVerifyNmlsid = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyNmlsid == null) {
                break missingId;
            }

            id = R.id.et_verify_phone;
            TextInputEditText etVerifyPhone = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyPhone == null) {
                break missingId;
            }

            id = R.id.et_verify_zip;
            TextInputEditText etVerifyZip = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyZip == null) {
                break missingId;
            }

            id = R.id.layout_nmls_info;
            LinearLayout layoutNmlsInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutNmlsInfo == null) {
                break missingId;
            }

            id = R.id.layout_verify_dob;
            LinearLayout layoutVerifyDob = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerifyDob == null) {
                break missingId;
            }

            id = R.id.progress_nmls_check;
            ProgressBar progressNmlsCheck = ViewBindings.findChildViewById(rootView, id);
            if (progressNmlsCheck == null) {
                break missingId;
            }

            id = R.id.progress_verify_submit;
            ProgressBar progressVerifySubmit = ViewBindings.findChildViewById(rootView, id);
            if (progressVerifySubmit == null) {
                break missingId;
            }

            id = R.id.tv_nmls_full_name;
            TextView tvNmlsFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvNmlsFullName == null) {
                break missingId;
            }

            id = R.id.tv_nmls_id;
            TextView tvNmlsId = ViewBindings.findChildViewById(rootView, id);
            if (tvNmlsId == null) {
                break missingId;
            }

            id = R.id.tv_verify_dob_error;
            TextView tvVerifyDobError = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyDobError == null) {
                break missingId;
            }

            id = R.id.tv_verify_license_error;
            TextView tvVerifyLicenseError = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyLicenseError == null) {
                break missingId;
            }

            id = R.id.tv_verify_nmlsid_error;
            TextView tvVerifyNmlsidError = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyNmlsidError == null) {
                break missingId;
            }

            id = R.id.tv_verify_phone_error;
            TextView tvVerifyPhoneError = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyPhoneError == null) {
                break missingId;
            }

            id = R.id.tv_verify_zip_error;
            TextView tvVerifyZipError = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyZipError == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The cast requires the layout's
            // root to be a ScrollView.
            return new RegistrationVerifyBinding((ScrollView) rootView, btnVerifySubmit, etVerifyDob,
                    etVerifyLicense, etVerifyNmlsid, etVerifyPhone, etVerifyZip, layoutNmlsInfo, layoutVerifyDob,
                    progressNmlsCheck, progressVerifySubmit, tvNmlsFullName, tvNmlsId, tvVerifyDobError,
                    tvVerifyLicenseError, tvVerifyNmlsidError, tvVerifyPhoneError, tvVerifyZipError);
        }
        // id still holds the value set just before the failed lookup. For example, a missing zip
        // error text leaves R.id.tv_verify_zip_error here, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
