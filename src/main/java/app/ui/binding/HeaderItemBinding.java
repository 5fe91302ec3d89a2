/*
 * Gives typed access to a layout made of a single TextView. inflate creates it, and bind only
 * checks and casts the root, since there are no children to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callebex.socialmedia.R;

/**
 * Binds item_location_header, the title row at the top of the business location list. The root
 * is its only view.
 */
public final class HeaderItemBinding {

    private final TextView rootView;

    private HeaderItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static HeaderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_location_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View rootView) {
        // An explicit check, since there is no id lookup here that would otherwise fail with a
        // named error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException here.
        return new HeaderItemBinding((TextView) rootView);
    }
}
