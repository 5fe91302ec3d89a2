/*
 * Wraps a header item layout that is bound only through its root, which must be a
 * ConstraintLayout; no child views are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

public final class FacebookHeaderBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout layout;

    private FacebookHeaderBinding(ConstraintLayout rootView, ConstraintLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FacebookHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_facebook_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FacebookHeaderBinding bind(View rootView) {
        // The explicit check throws a NullPointerException with the message "rootView" here,
        // rather than letting the cast and constructor run on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout layout = (ConstraintLayout) rootView;

        // The same object is passed twice, so getRoot() and the layout field refer to one view.
        return new FacebookHeaderBinding(layout, layout);
    }
}
