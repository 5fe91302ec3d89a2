/*
 * Binds the review request list layout. inflate builds the tree from its layout resource, and bind
 * looks up the RecyclerView and the SwipeRefreshLayout by id, returning an instance that holds
 * both or throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class AskForReviewsBinding {
    private final LinearLayout rootView;

    public final RecyclerView list;

    public final SwipeRefreshLayout swipeContainer;

    private AskForReviewsBinding(LinearLayout rootView, RecyclerView list,
                                 SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.list = list;
        this.swipeContainer = swipeContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AskForReviewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding the root by hand keeps a single path into bind, whether or
        // not the caller asks for attaching.
        View root = inflater.inflate(R.layout.fragment_ask_for_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AskForReviewsBinding bind(View rootView) {
        int id;
        // The list is checked before the swipe container, so when both ids are absent the message
        // names the list.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new AskForReviewsBinding((LinearLayout) rootView, list, swipeContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
