/*
 * Binds the verification requested screen, which shows a logo, a message, a loading indicator and
 * a guideline. The one-argument inflate delegates to the three-argument form with a null parent,
 * and both paths end in bind. bind looks up four children in order and throws with the resource
 * name of the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class VerificationRequestedBinding {
    private final ConstraintLayout rootView;

    public final Guideline guideline;

    public final ProgressBar loadingProgress;

    public final ImageView logo;

    public final TextView message;

    private VerificationRequestedBinding(ConstraintLayout rootView, Guideline guideline,
                                         ProgressBar loadingProgress, ImageView logo, TextView message) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.loadingProgress = loadingProgress;
        this.logo = logo;
        this.message = message;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VerificationRequestedBinding inflate(LayoutInflater inflater) {
        // With a null parent, attachToParent must stay false; this overload guarantees that, since
        // addView on a null parent would throw.
        return inflate(inflater, null, false);
    }

    public static VerificationRequestedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_verification_requested, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The guideline is required even though a Guideline only positions other views; a layout
     * without it fails here.
     */
    public static VerificationRequestedBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.verification_requested_loading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.verification_requested_logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.verification_requested_message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
            return new VerificationRequestedBinding((ConstraintLayout) rootView, guideline,
                    loadingProgress, logo, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
