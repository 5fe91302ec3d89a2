/*
 * Wraps the fragment_campaign_enrollment layout, rooted in a ConstraintLayout. It gives typed
 * access to the auto-post area with its description and switch, the account-selection text, the
 * list with its empty-state text, and the swipe-refresh container. inflate creates the view
 * hierarchy and delegates to bind, which resolves all seven children before it builds the
 * instance, so a half-filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки fragment_campaign_enrollment
 */
public final class FragmentCampaignEnrollmentBinding {
    /**
     * Held privately and returned by getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout campaignsAutoPostArea;

    public final TextView campaignsAutoPostDescription;

    public final SwitchCompat campaignsAutoPostSwitch;

    public final TextView campaignsSelectAccounts;

    public final RecyclerView list;

    public final TextView listEmpty;

    public final SwipeRefreshLayout swipeContainer;

    private FragmentCampaignEnrollmentBinding(ConstraintLayout rootView, LinearLayout campaignsAutoPostArea, TextView campaignsAutoPostDescription, SwitchCompat campaignsAutoPostSwitch, TextView campaignsSelectAccounts, RecyclerView list, TextView listEmpty, SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.campaignsAutoPostArea = campaignsAutoPostArea;
        this.campaignsAutoPostDescription = campaignsAutoPostDescription;
        this.campaignsAutoPostSwitch = campaignsAutoPostSwitch;
        this.campaignsSelectAccounts = campaignsSelectAccounts;
        this.list = list;
        this.listEmpty = listEmpty;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Each lookup is nested inside the previous success, so the id variable holds the id that last
     * failed. Reaching the throw with id set to list means the four views before it were found.
     */
    public static FragmentCampaignEnrollmentBinding bind(View view) {
        int id = R.id.campaigns_auto_post_area;
        LinearLayout campaignsAutoPostArea = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (campaignsAutoPostArea != null) {
            id = R.id.campaigns_auto_post_description;
            TextView campaignsAutoPostDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (campaignsAutoPostDescription != null) {
                id = R.id.campaigns_auto_post_switch;
                SwitchCompat campaignsAutoPostSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                if (campaignsAutoPostSwitch != null) {
                    id = R.id.campaigns_select_accounts;
                    TextView campaignsSelectAccounts = (TextView) ViewBindings.findChildViewById(view, id);
                    if (campaignsSelectAccounts != null) {
                        id = R.id.list;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (list != null) {
                            id = R.id.list_empty;
                            TextView listEmpty = (TextView) ViewBindings.findChildViewById(view, id);
                            if (listEmpty != null) {
                                id = R.id.swipe_container;
                                SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                if (swipeContainer != null) {
                                    // The cast runs only after every child was found, so a root of
                                    // another type surfaces as a ClassCastException rather than
                                    // the missing-view message.
                                    return new FragmentCampaignEnrollmentBinding((ConstraintLayout) view, campaignsAutoPostArea, campaignsAutoPostDescription, campaignsAutoPostSwitch, campaignsSelectAccounts, list, listEmpty, swipeContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failure is reported as a NullPointerException, with getResourceName turning the
        // stored integer into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The inflater gets viewGroup as parent but attachToParent false, so the root takes layout
     * parameters from viewGroup without being added. The add happens below only on request, and
     * viewGroup must be non-null in that case.
     */
    public static FragmentCampaignEnrollmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_campaign_enrollment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
