/*
 * Gives typed access to a RecyclerView, a SwipeRefreshLayout and a TextView from
 * fragment_select_company_screen_list. inflate builds the tree, and bind looks the three up by ID,
 * failing on the first absent one. Callers fill the list through the fields and show getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SelectCompanyScreenListBinding {

    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.list, so the field name does not match its ID.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from list_empty and required like the others; the layout must keep this view for bind
     * to succeed.
     */
    @NonNull
    public final TextView listEmpty;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    private SelectCompanyScreenListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView listEmpty,
            @NonNull SwipeRefreshLayout swipeContainer
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.listEmpty = listEmpty;
        this.swipeContainer = swipeContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCompanyScreenListBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated against parent without attaching so that bind receives it, and it
        // is added to parent afterwards only on request.
        View root = inflater.inflate(R.layout.fragment_select_company_screen_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCompanyScreenListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.list_empty;
            TextView listEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listEmpty == null) {
                break missingId;
            }

            // swipe_container is the last check, so it is reported only when list and list_empty
            // were both found.
            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            return new SelectCompanyScreenListBinding((ConstraintLayout) rootView, recyclerView,
                    listEmpty, swipeContainer);
        }
        // getResourceName turns the failed int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
