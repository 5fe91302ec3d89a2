/*
 * Binds a loading-error layout whose root is a ConstraintLayout, which is kept both as the private
 * root and as container. It requires a description TextView and a retry AppCompatButton. bind must
 * be given an already inflated view, because there is no inflate or getRoot. It throws with the
 * name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class LoadingErrorBinding {
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind passes the cast root for both.
     */
    public final ConstraintLayout container;

    public final TextView description;

    public final AppCompatButton retryButton;

    private LoadingErrorBinding(ConstraintLayout rootView, ConstraintLayout container, TextView description,
            AppCompatButton retryButton) {
        this.rootView = rootView;
        this.container = container;
        this.description = description;
        this.retryButton = retryButton;
    }

    @NonNull
    public static LoadingErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of another type fails with
            // ClassCastException before a missing child can be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The description is looked up first. If both children are missing, the exception
            // names loadingErrorDescription.
            id = R.id.loadingErrorDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.loadingErrorRetryBtn;
            AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new LoadingErrorBinding((ConstraintLayout) rootView, container, description, retryButton);
        }
        // getResourceName turns the failing int id into its package:type/name text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
