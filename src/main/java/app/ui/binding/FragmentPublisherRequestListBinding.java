/*
 * Wraps fragment_publisher_request_list, rooted in a ConstraintLayout, with the request list, its
 * empty-state text and the swipe-refresh container. inflate builds the hierarchy and passes it to
 * bind, which resolves the three children before it constructs the instance.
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

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки fragment_publisher_request_list
 */
public final class FragmentPublisherRequestListBinding {
    private final ConstraintLayout rootView;

    public final TextView listEmpty;

    public final RecyclerView listPublisherRequest;

    public final SwipeRefreshLayout swipeContainer;

    private FragmentPublisherRequestListBinding(ConstraintLayout rootView, TextView listEmpty, RecyclerView listPublisherRequest, SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.listEmpty = listEmpty;
        this.listPublisherRequest = listPublisherRequest;
        this.swipeContainer = swipeContainer;
    }

    /**
     * The order is list_empty, list_publisher_request, then swipe_container, and id is reassigned
     * before each lookup. The exception below therefore reports the first child that returned
     * null, for example list_publisher_request when the empty-state text exists but the list does
     * not.
     */
    public static FragmentPublisherRequestListBinding bind(View view) {
        int id = R.id.list_empty;
        TextView listEmpty = (TextView) ViewBindings.findChildViewById(view, id);
        if (listEmpty != null) {
            id = R.id.list_publisher_request;
            RecyclerView listPublisherRequest = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listPublisherRequest != null) {
                id = R.id.swipe_container;
                SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (swipeContainer != null) {
                    return new FragmentPublisherRequestListBinding((ConstraintLayout) view, listEmpty, listPublisherRequest, swipeContainer);
                }
            }
        }
        // Reached only after a failed lookup; getResourceName converts the stored integer id into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup serves only as the parent for layout parameters during inflation; attaching
     * happens separately and only when attachToParent is true.
     */
    public static FragmentPublisherRequestListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_publisher_request_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
