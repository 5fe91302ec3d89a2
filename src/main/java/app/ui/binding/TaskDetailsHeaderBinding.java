/*
 * Gives typed access to five views of the item_task_details_header layout, including a
 * LinearLayout bound as markCompleteButton alongside separate mark-complete icon and text views.
 * inflate builds the tree and passes its root to bind, which resolves the IDs in order and
 * constructs the binding only when each is found. Callers update the fields and display getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class TaskDetailsHeaderBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dueDate;

    /**
     * A LinearLayout rather than a Button, so bind's cast requires that element type for
     * task_details_mark_complete_btn in the layout.
     */
    @NonNull
    public final LinearLayout markCompleteButton;

    @NonNull
    public final ImageView markCompleteIcon;

    @NonNull
    public final TextView markCompleteText;

    @NonNull
    public final TextView observationsTitle;

    /**
     * Three arguments are TextViews, so swapping dueDate, markCompleteText or observationsTitle
     * would compile yet bind the wrong views; bind passes them in its lookup order.
     */
    private TaskDetailsHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView dueDate,
            @NonNull LinearLayout markCompleteButton,
            @NonNull ImageView markCompleteIcon,
            @NonNull TextView markCompleteText,
            @NonNull TextView observationsTitle
    ) {
        this.rootView = rootView;
        this.dueDate = dueDate;
        this.markCompleteButton = markCompleteButton;
        this.markCompleteIcon = markCompleteIcon;
        this.markCompleteText = markCompleteText;
        this.observationsTitle = observationsTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskDetailsHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the layout root, not parent, is returned for bind; the manual
        // addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_task_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskDetailsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks here with id holding the current ID. If only
        // task_details_mark_complete_icon is missing, the first two checks pass and the exception
        // names that icon ID.
        missingId:
        {
            id = R.id.task_details_due_date;
            TextView dueDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.task_details_mark_complete_btn;
            LinearLayout markCompleteButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (markCompleteButton == null) {
                break missingId;
            }

            id = R.id.task_details_mark_complete_icon;
            ImageView markCompleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (markCompleteIcon == null) {
                break missingId;
            }

            id = R.id.task_details_mark_complete_text;
            TextView markCompleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (markCompleteText == null) {
                break missingId;
            }

            id = R.id.task_details_observations_title;
            TextView observationsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (observationsTitle == null) {
                break missingId;
            }

            return new TaskDetailsHeaderBinding((ConstraintLayout) rootView, dueDate,
                    markCompleteButton, markCompleteIcon, markCompleteText, observationsTitle);
        }
        // Built only after a break; getResourceName resolves the int stored in id to its name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
