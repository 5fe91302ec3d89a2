/*
 * Wraps fragment_campaign_selection, rooted in a ConstraintLayout, and exposes two tab buttons, a
 * list, its empty-state text and the swipe-refresh container. bind resolves all five children in
 * order and only then builds the instance; inflate creates the hierarchy and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки fragment_campaign_selection
 */
public final class FragmentCampaignSelectionBinding {
    /**
     * Returned by getRoot; it is the same view that bind received.
     */
    private final ConstraintLayout rootView;

    public final Button campaignsListAllTab;

    public final Button campaignsListEnrolledTab;

    public final RecyclerView list;

    public final TextView listEmpty;

    public final SwipeRefreshLayout swipeContainer;

    private FragmentCampaignSelectionBinding(ConstraintLayout rootView, Button campaignsListAllTab, Button campaignsListEnrolledTab, RecyclerView list, TextView listEmpty, SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.campaignsListAllTab = campaignsListAllTab;
        this.campaignsListEnrolledTab = campaignsListEnrolledTab;
        this.list = list;
        this.listEmpty = listEmpty;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Lookups run all-tab, enrolled-tab, list, list_empty, then swipe_container, and the chain
     * stops at the first null and throws with that id. For example, a layout lacking only the
     * enrolled tab reports campaigns_list_enrolled_tab and never looks for the list.
     */
    public static FragmentCampaignSelectionBinding bind(View view) {
        int id = R.id.campaigns_list_all_tab;
        Button campaignsListAllTab = (Button) ViewBindings.findChildViewById(view, id);
        if (campaignsListAllTab != null) {
            id = R.id.campaigns_list_enrolled_tab;
            Button campaignsListEnrolledTab = (Button) ViewBindings.findChildViewById(view, id);
            if (campaignsListEnrolledTab != null) {
                id = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = R.id.list_empty;
                    TextView listEmpty = (TextView) ViewBindings.findChildViewById(view, id);
                    if (listEmpty != null) {
                        id = R.id.swipe_container;
                        SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                        if (swipeContainer != null) {
                            // The root cast happens last, so a root that is not a ConstraintLayout
                            // throws ClassCastException only after all children resolve.
                            return new FragmentCampaignSelectionBinding((ConstraintLayout) view, campaignsListAllTab, campaignsListEnrolledTab, list, listEmpty, swipeContainer);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with attachToParent false lets viewGroup supply layout parameters. The view is
     * added to viewGroup only when attachToParent is true, and that case needs a non-null
     * viewGroup.
     */
    public static FragmentCampaignSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_campaign_selection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
