/*
 * Wraps screen_list, a ConstraintLayout with a floating add button, a list, an empty-state text
 * and a swipe-refresh container. The binding is used on its own through inflate or bind, and
 * FragmentTaskMessagesBinding also builds one for its included list_screen view. bind fails with
 * the id of the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки screen_list
 */
public final class ScreenListBinding {
    private final ConstraintLayout rootView;

    public final FloatingActionButton addButton;

    public final RecyclerView list;

    public final TextView listEmpty;

    public final SwipeRefreshLayout swipeContainer;

    private ScreenListBinding(ConstraintLayout rootView, FloatingActionButton addButton, RecyclerView list, TextView listEmpty, SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.list = list;
        this.listEmpty = listEmpty;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Lookups run add_button, list, list_empty, then swipe_container. A layout without the add
     * button fails at once with add_button in the message, even if the other three exist. When
     * called on an included view, that view must itself be the ConstraintLayout root.
     */
    public static ScreenListBinding bind(View view) {
        int id = R.id.add_button;
        FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (addButton != null) {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = R.id.list_empty;
                TextView listEmpty = (TextView) ViewBindings.findChildViewById(view, id);
                if (listEmpty != null) {
                    id = R.id.swipe_container;
                    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (swipeContainer != null) {
                        return new ScreenListBinding((ConstraintLayout) view, addButton, list, listEmpty, swipeContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same inflate pattern: the parent supplies layout parameters, and the view is attached only
     * when attachToParent is true.
     */
    public static ScreenListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.screen_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root stored by bind; for an included screen, that is the included view rather
     * than the outer fragment root.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
