/*
 * Wraps the fragment_my_business_board layout, whose LinearLayout root holds a SwipeRefreshLayout
 * and a RecyclerView below it. bind resolves both by ID and returns a binding only if each exists.
 * inflate builds the tree and feeds bind, and getRoot returns the view handed back to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class MyBusinessBoardBinding {

    /**
     * Typed LinearLayout because bind casts the root to that class; changing the layout's root
     * element requires changing this type too.
     */
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    private MyBusinessBoardBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeContainer
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBusinessBoardBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so that the root, not parent, is returned and bound;
        // attaching happens afterwards only when requested.
        View root = inflater.inflate(R.layout.fragment_my_business_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyBusinessBoardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The RecyclerView is checked first, so if both views are absent the error names
            // recyclerView.
            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            return new MyBusinessBoardBinding((LinearLayout) rootView, recyclerView,
                    swipeContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
