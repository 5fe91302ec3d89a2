/*
 * Looks up the message and see-more text views of an included details_message_component and keeps
 * them in final fields; the binding is built only through bind. The lookups run in order inside
 * the missingId block. A null breaks out, and the code after the block throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

/**
 * Binds an included details_message_component: the post's message and its see-more toggle.
 */
public final class DetailsMessageComponentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView taskDetailsMessage;

    @NonNull
    public final TextView taskDetailsSeeMore;

    /**
     * Private: bind is the only caller, and it passes only views it found.
     */
    private DetailsMessageComponentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView taskDetailsMessage, @NonNull TextView taskDetailsSeeMore) {
        this.rootView = rootView;
        this.taskDetailsMessage = taskDetailsMessage;
        this.taskDetailsSeeMore = taskDetailsSeeMore;
    }

    @NonNull
    public static DetailsMessageComponentBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup. At the throw it is the missing one; for example,
        // task_details_see_more when only the message exists.
        int id;
        missingId: {
            id = R.id.task_details_message;
            TextView taskDetailsMessage = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsMessage == null) {
                break missingId;
            }

            id = R.id.task_details_see_more;
            TextView taskDetailsSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsSeeMore == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The cast runs only after both lookups succeed,
            // and any other root type throws ClassCastException.
            return new DetailsMessageComponentBinding((ConstraintLayout) rootView, taskDetailsMessage,
                    taskDetailsSeeMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
