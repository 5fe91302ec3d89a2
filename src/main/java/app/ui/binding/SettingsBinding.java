/*
 * Binds the activity_settings layout, whose one bound child is an included toolbar wrapped in its
 * own ToolbarBinding. The one-argument inflate builds the tree with no parent. bind locates
 * toolbar_layout and delegates the toolbar's inner lookups to ToolbarBinding.bind, and getRoot
 * returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private SettingsBinding(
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
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null with false means no parent layout params are applied and addView is
        // skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.toolbar_layout;
            // Found as a plain View and then passed to ToolbarBinding.bind, which provides typed
            // access to what lies inside it; only this outer view is checked for null here.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            ToolbarBinding _toolbar = ToolbarBinding.bind(toolbar);

            return new SettingsBinding((ConstraintLayout) rootView, _toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
