/*
 * Binds a header layout whose root is itself the container. bind casts the given view to
 * ConstraintLayout, keeps it both as the private root and as headerArea, and requires one child
 * TextView with the id header_txt. There is no inflate or getRoot, so callers must supply an
 * already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class HeaderBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout headerArea;

    public final TextView headerTxt;

    private HeaderBinding(ConstraintLayout rootView, ConstraintLayout container, TextView headerText) {
        this.rootView = rootView;
        this.headerArea = container;
        this.headerTxt = headerText;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // before the missing-view check. headerArea and rootView are the same object.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.header_txt;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            return new HeaderBinding((ConstraintLayout) rootView, container, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
