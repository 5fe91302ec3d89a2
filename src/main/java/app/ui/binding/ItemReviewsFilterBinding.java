/*
 * Binds the item_reviews_filter layout, which needs exactly one child: an AppCompatToggleButton
 * with the id toggle_button. inflate builds the layout and delegates to bind. bind either returns
 * the object holding the root and that button, or throws with the button's resource name if it is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemReviewsFilterBinding {
    private final ConstraintLayout rootView;

    /**
     * The only child view held here. Its value is whatever findChildViewById returns for
     * toggle_button, checked to be non-null.
     */
    public final AppCompatToggleButton toggleButton;

    private ItemReviewsFilterBinding(ConstraintLayout rootView, AppCompatToggleButton toggleButton) {
        this.rootView = rootView;
        this.toggleButton = toggleButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params. Attaching is done below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_reviews_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewsFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.toggle_button;
            // findChildViewById is generic, so a view under toggle_button that is not an
            // AppCompatToggleButton throws ClassCastException here.
            AppCompatToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            // The cast of rootView runs after the lookup, so a missing button is reported before a
            // root that is not a ConstraintLayout.
            return new ItemReviewsFilterBinding((ConstraintLayout) rootView, toggleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
