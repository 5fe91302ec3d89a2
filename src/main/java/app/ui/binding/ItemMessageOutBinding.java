/*
 * Binds the item_message_out layout to three TextViews for the message content, its date and its
 * time. inflate builds the layout and passes the root to bind. bind finds each TextView under its
 * own id in order and returns the object, or throws with the name of the first missing id. The
 * root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemMessageOutBinding {
    /**
     * Returned by getRoot. It holds the same view given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView contentText;

    public final TextView dateText;

    public final TextView timeText;

    private ItemMessageOutBinding(ConstraintLayout rootView, TextView contentText, TextView dateText,
            TextView timeText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater apply parent's layout params without
        // adding the view. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_message_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageOutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // If only message_out_time is absent, the first two lookups pass, and the break leaves
            // id set to message_out_time.
            id = R.id.message_out_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.message_out_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.message_out_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root is cast after all three lookups, so a missing TextView is reported before a
            // wrong root type.
            return new ItemMessageOutBinding((ConstraintLayout) rootView, contentText, dateText, timeText);
        }
        // getResourceName converts the int id into its package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
