/*
 * Wraps a layout that is one TextView. inflate builds it and passes it to bind, which checks for
 * null and casts, with no child views to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callebex.socialmedia.R;

/**
 * Binds item_rss_feed_placeholder, the row the feed onboarding list shows for an entry without a
 * feed. The root is its only view.
 */
public final class RssFeedPlaceholderBinding {

    private final TextView rootView;

    private RssFeedPlaceholderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RssFeedPlaceholderBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached so the TextView itself comes back, then added to parent only when
        // asked. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_rss_feed_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RssFeedPlaceholderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root other than a TextView fails here with ClassCastException.
        return new RssFeedPlaceholderBinding((TextView) rootView);
    }
}
