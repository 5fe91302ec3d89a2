/*
 * Wraps item_message_in, a ConstraintLayout that holds content, date and time text views. bind
 * resolves the three texts in that order and fails on the first absent one; inflate builds the
 * view and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки item_message_in
 */
public final class ItemMessageInBinding {
    private final ConstraintLayout rootView;

    public final TextView messageInContent;

    public final TextView messageInDate;

    public final TextView messageInTime;

    private ItemMessageInBinding(ConstraintLayout rootView, TextView messageInContent, TextView messageInDate, TextView messageInTime) {
        this.rootView = rootView;
        this.messageInContent = messageInContent;
        this.messageInDate = messageInDate;
        this.messageInTime = messageInTime;
    }

    /**
     * view must be the root of an item_message_in hierarchy. If message_in_date is missing, id
     * holds that value at the throw and message_in_time is never searched.
     */
    public static ItemMessageInBinding bind(View view) {
        int id = R.id.message_in_content;
        TextView messageInContent = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageInContent != null) {
            id = R.id.message_in_date;
            TextView messageInDate = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageInDate != null) {
                id = R.id.message_in_time;
                TextView messageInTime = (TextView) ViewBindings.findChildViewById(view, id);
                if (messageInTime != null) {
                    // The ConstraintLayout cast runs only once all three texts exist, so a wrong
                    // root type fails with ClassCastException instead of the missing-view message.
                    return new ItemMessageInBinding((ConstraintLayout) view, messageInContent, messageInDate, messageInTime);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The view is attached to viewGroup only when attachToParent is true; otherwise adding it is
     * left to the caller.
     */
    public static ItemMessageInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_message_in, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
