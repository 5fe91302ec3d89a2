/*
 * Binds a header whose root is itself one of the exposed views. There is no inflate, so callers
 * pass a view that is already built. bind checks only for the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

/**
 * Binds an included header_component: its root, shown or hidden as a whole, and the title text.
 */
public final class HeaderComponentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final TextView headerTitle;

    private HeaderComponentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerContainer, @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.headerTitle = headerTitle;
    }

    @NonNull
    public static HeaderComponentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            // The root is passed in as both the private root and headerContainer, so hiding
            // headerContainer hides the whole header. The cast fails if the root is not a
            // ConstraintLayout.
            ConstraintLayout headerContainer = (ConstraintLayout) rootView;
            return new HeaderComponentBinding(headerContainer, headerContainer, headerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
