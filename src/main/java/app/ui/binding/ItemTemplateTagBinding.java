/*
 * Wraps item_template_tag, a ConstraintLayout row holding a check box, the tag name text and a
 * separator view. bind resolves them in that order and casts the root after the check box is
 * found; inflate creates the row and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки item_template_tag
 */
public final class ItemTemplateTagBinding {
    private final ConstraintLayout rootView;

    public final CheckBox checkBox;

    public final ConstraintLayout rootLayout;

    public final TextView tagName;

    /**
     * Kept as a plain View: its lookup result is stored without a cast, so a view of any type with
     * id view is accepted.
     */
    public final View separatorView;

    private ItemTemplateTagBinding(ConstraintLayout rootView, CheckBox checkBox, ConstraintLayout rootLayout, TextView tagName, View separatorView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.tagName = tagName;
        this.separatorView = separatorView;
    }

    public static ItemTemplateTagBinding bind(View view) {
        int id = R.id.template_tag_check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            // The cast follows a successful check-box lookup, so a wrong root type throws
            // ClassCastException before template_tag_name and view are searched.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.template_tag_name;
            TextView tagName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tagName != null) {
                // id is reassigned here so that a missing separator is reported under view, not
                // under template_tag_name.
                id = R.id.view;
                View separatorView = ViewBindings.findChildViewById(view, id);
                if (separatorView != null) {
                    return new ItemTemplateTagBinding((ConstraintLayout) view, checkBox, rootLayout, tagName, separatorView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemTemplateTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaches to viewGroup only when asked, and in that case requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_template_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
