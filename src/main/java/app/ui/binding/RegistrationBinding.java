/*
 * Binds the activity_registration layout, whose one bound child is an included toolbar wrapped in
 * its own ToolbarBinding. The one-argument inflate builds the tree with no parent and no
 * attaching, leaving the caller to place getRoot. bind finds the toolbar_layout view and delegates
 * its inner lookups to ToolbarBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class RegistrationBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private RegistrationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.toolbarLayout = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent layout params to apply, and attachToParent
        // false keeps addView from being called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegistrationBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.toolbar_layout;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The nested lookups run inside ToolbarBinding.bind; any exception it raises passes
            // straight out of this method.
            ToolbarBinding _toolbar = ToolbarBinding.bind(toolbar);

            return new RegistrationBinding((ConstraintLayout) rootView, _toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
