/*
 * Creates or binds the fragment_template_company_list view tree and keeps its empty text,
 * RecyclerView and SwipeRefreshLayout as final fields. inflate builds the tree detached, adds it
 * to parent on request and then passes it to bind. bind checks the three children in order. It
 * either builds the binding around a LinearLayout root or throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_template_company_list: the company list inside a SwipeRefreshLayout and the text
 * shown instead of it when there are no companies.
 */
public final class FragmentTemplateCompanyListBinding {

    /**
     * Exposed only through getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentTemplateCompanyListBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView emptyView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh
    ) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateCompanyListBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false returns the layout root itself, while a non-null parent
        // still supplies layout params. parent may be null only when attachToParent is false,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_template_company_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateCompanyListBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so after a break it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.template_company_list_empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.template_company_list_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.template_company_list_swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children were found. Any other
            // root type throws ClassCastException.
            return new FragmentTemplateCompanyListBinding((LinearLayout) rootView, emptyView,
                    recyclerView, swipeRefresh);
        }
        // For example, a layout without the swipe refresh reaches here with id equal to
        // R.id.template_company_list_swipe_refresh, and the message carries its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
