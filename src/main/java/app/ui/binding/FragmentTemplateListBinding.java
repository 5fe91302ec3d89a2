/*
 * Gives typed references to the fifteen views of the template list screen: the list with its
 * swipe-to-refresh container and empty-list text, an app bar, and the toolbar, filter and search
 * controls inside it. inflate builds the fragment_template_list layout and hands the root to bind,
 * or a caller binds an existing root. bind resolves ids in the order written and returns an object
 * only when all fifteen are found. Otherwise it throws with the resource name of the first one
 * missing. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentTemplateListBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout once all
     * children are found.
     */
    private final ConstraintLayout rootView;

    /**
     * A TextView found under list_empty. It is bound separately from templateList, and both must
     * exist.
     */
    public final TextView emptyListText;

    /**
     * Must be a SwipeRefreshLayout, and templateList must be a RecyclerView. A view of another
     * class under either id makes bind throw ClassCastException.
     */
    public final SwipeRefreshLayout swipeContainer;

    public final RecyclerView templateList;

    public final AppBarLayout searchBar;

    public final ImageButton backButton;

    /**
     * filterArea is a FrameLayout, and filterButton and filterCount are looked up under their own
     * ids. bind does not check whether they are nested in that area.
     */
    public final FrameLayout filterArea;

    public final ImageButton filterButton;

    public final TextView filterCount;

    /**
     * searchArea and toolbarArea are LinearLayouts, each found under its own id. searchField is a
     * plain EditText, not a TextInputEditText.
     */
    public final LinearLayout searchArea;

    public final ImageButton searchBackButton;

    public final ImageButton searchButton;

    public final ImageButton searchCancelButton;

    public final EditText searchField;

    public final LinearLayout toolbarArea;

    public final TextView toolbarTitle;

    /**
     * The parameter order must match the argument list in bind. Several parameters share a type
     * (five ImageButtons, three TextViews), so a swap would still compile but bind the wrong views
     * to fields.
     */
    private FragmentTemplateListBinding(ConstraintLayout rootView, TextView emptyListText,
            SwipeRefreshLayout swipeContainer, RecyclerView templateList, AppBarLayout searchBar,
            ImageButton backButton, FrameLayout filterArea, ImageButton filterButton, TextView filterCount,
            LinearLayout searchArea, ImageButton searchBackButton, ImageButton searchButton,
            ImageButton searchCancelButton, EditText searchField, LinearLayout toolbarArea, TextView toolbarTitle) {
        this.rootView = rootView;
        this.emptyListText = emptyListText;
        this.swipeContainer = swipeContainer;
        this.templateList = templateList;
        this.searchBar = searchBar;
        this.backButton = backButton;
        this.filterArea = filterArea;
        this.filterButton = filterButton;
        this.filterCount = filterCount;
        this.searchArea = searchArea;
        this.searchBackButton = searchBackButton;
        this.searchButton = searchButton;
        this.searchCancelButton = searchCancelButton;
        this.searchField = searchField;
        this.toolbarArea = toolbarArea;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the root parent's layout params without adding
        // it. A true attachToParent then calls addView on parent, so parent must not be null in
        // that case.
        View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in the written order, and id is reassigned before each one. For example, if
        // only templates_list_search_field is missing, the first twelve lookups succeed and id
        // holds that field's id when the block is left.
        missingId: {
            id = R.id.list_empty;
            // findChildViewById is generic, so the type written on the left decides the cast. A
            // mismatch throws ClassCastException instead of counting as missing.
            TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
            if (emptyListText == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.template_list;
            RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
            if (templateList == null) {
                break missingId;
            }

            id = R.id.template_search_bar;
            AppBarLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.templates_list_back_btn;
            // There are two back buttons: backButton under templates_list_back_btn and
            // searchBackButton under templates_list_search_back_btn. Both are required.
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.templates_list_filter_area;
            FrameLayout filterArea = ViewBindings.findChildViewById(rootView, id);
            if (filterArea == null) {
                break missingId;
            }

            id = R.id.templates_list_filter_button;
            ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.templates_list_filter_count;
            TextView filterCount = ViewBindings.findChildViewById(rootView, id);
            if (filterCount == null) {
                break missingId;
            }

            id = R.id.templates_list_search_area;
            LinearLayout searchArea = ViewBindings.findChildViewById(rootView, id);
            if (searchArea == null) {
                break missingId;
            }

            id = R.id.templates_list_search_back_btn;
            ImageButton searchBackButton = ViewBindings.findChildViewById(rootView, id);
            if (searchBackButton == null) {
                break missingId;
            }

            id = R.id.templates_list_search_button;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.templates_list_search_cancel_button;
            ImageButton searchCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (searchCancelButton == null) {
                break missingId;
            }

            id = R.id.templates_list_search_field;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.templates_list_toolbar_area;
            LinearLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArea == null) {
                break missingId;
            }

            id = R.id.templates_list_toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast only after all fifteen lookups succeed, so a missing child is
            // always reported before a root of the wrong type.
            return new FragmentTemplateListBinding((ConstraintLayout) rootView, emptyListText, swipeContainer,
                    templateList, searchBar, backButton, filterArea, filterButton, filterCount, searchArea,
                    searchBackButton, searchButton, searchCancelButton, searchField, toolbarArea, toolbarTitle);
        }
        // This line runs only after a break. getResourceName turns the numeric id into
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
