/*
 * Wraps a footer item layout whose only required child is a continue button. bind looks the button
 * up and throws with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class FacebookFooterBinding {
    private final ConstraintLayout rootView;

    public final Button continueButton;

    private FacebookFooterBinding(ConstraintLayout rootView, Button continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FacebookFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_facebook_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FacebookFooterBinding bind(View rootView) {
        // With a single lookup there is no labeled block; the id constant is used directly both
        // here and in the error message.
        Button continueButton = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        if (continueButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.btn_continue);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting to ConstraintLayout fails with ClassCastException if the footer root is some
        // other view type.
        return new FacebookFooterBinding((ConstraintLayout) rootView, continueButton);
    }
}
