/*
 * Gathers the tag-list screen's twelve child views into one object, so callers use typed fields
 * instead of repeated lookups. inflate builds the view tree from the layout, adds it to parent
 * only on request, then hands the root to bind. bind looks up each view by id, and either returns
 * a binding with every field set or throws, naming the first id it could not find. The constructor
 * is private and only bind calls it, so no instance exists with a null view field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_template_tag_list: the screen's own toolbar (a title row and a search row that
 * replace each other), the tag list inside a SwipeRefreshLayout, and the empty text.
 */
public final class FragmentTemplateTagListBinding {

    /**
     * The layout's top-level view. bind casts the view it receives to LinearLayout, so a root of
     * any other type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton templateTagListBackButton;

    @NonNull
    public final TextView templateTagListDoneButton;

    @NonNull
    public final TextView templateTagListEmptyView;

    @NonNull
    public final RecyclerView templateTagListRecyclerView;

    @NonNull
    public final ImageButton templateTagListSearchButton;

    @NonNull
    public final ImageButton templateTagListSearchCloseButton;

    @NonNull
    public final EditText templateTagListSearchField;

    @NonNull
    public final LinearLayout templateTagListSearchLayout;

    /**
     * Looked up on its own, separately from templateTagListRecyclerView, so both views need their
     * own ids somewhere under the root.
     */
    @NonNull
    public final SwipeRefreshLayout templateTagListSwipeRefresh;

    @NonNull
    public final TextView templateTagListTitle;

    @NonNull
    public final LinearLayout templateTagListTitleLayout;

    @NonNull
    public final FrameLayout templateTagListToolbar;

    /**
     * Only bind calls this, after every lookup has succeeded, so all arguments are non-null.
     * Several parameters share a type (three ImageButton, three TextView, two LinearLayout). A
     * reordered call would still compile but wire the wrong views.
     */
    private FragmentTemplateTagListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton templateTagListBackButton,
            @NonNull TextView templateTagListDoneButton,
            @NonNull TextView templateTagListEmptyView,
            @NonNull RecyclerView templateTagListRecyclerView,
            @NonNull ImageButton templateTagListSearchButton,
            @NonNull ImageButton templateTagListSearchCloseButton,
            @NonNull EditText templateTagListSearchField,
            @NonNull LinearLayout templateTagListSearchLayout,
            @NonNull SwipeRefreshLayout templateTagListSwipeRefresh,
            @NonNull TextView templateTagListTitle,
            @NonNull LinearLayout templateTagListTitleLayout,
            @NonNull FrameLayout templateTagListToolbar
    ) {
        this.rootView = rootView;
        this.templateTagListBackButton = templateTagListBackButton;
        this.templateTagListDoneButton = templateTagListDoneButton;
        this.templateTagListEmptyView = templateTagListEmptyView;
        this.templateTagListRecyclerView = templateTagListRecyclerView;
        this.templateTagListSearchButton = templateTagListSearchButton;
        this.templateTagListSearchCloseButton = templateTagListSearchCloseButton;
        this.templateTagListSearchField = templateTagListSearchField;
        this.templateTagListSearchLayout = templateTagListSearchLayout;
        this.templateTagListSwipeRefresh = templateTagListSwipeRefresh;
        this.templateTagListTitle = templateTagListTitle;
        this.templateTagListTitleLayout = templateTagListTitleLayout;
        this.templateTagListToolbar = templateTagListToolbar;
    }

    /**
     * Returns the same LinearLayout that bind received, for use as the screen's content view.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentTemplateTagListBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false returns the layout's own top view rather than
        // parent, while a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_template_tag_list, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's top view, which
        // bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only the tree under rootView, so passing a view other than the layout root fails on
     * the first id outside that subtree.
     */
    @NonNull
    public static FragmentTemplateTagListBinding bind(@NonNull View rootView) {
        // Always holds the id tried last, so after a break it names the view that was missing.
        int id;
        // One break from any failed lookup jumps straight to the error code after the block,
        // without nesting each later lookup inside the previous check.
        missingId:
        {
            // Lookups run in a fixed order. When several views are absent, only the first of them
            // in this sequence is reported, starting with the back button.
            id = R.id.template_tag_list_back_button;
            ImageButton templateTagListBackButton = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListBackButton == null) {
                break missingId;
            }

            id = R.id.template_tag_list_done_button;
            TextView templateTagListDoneButton = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListDoneButton == null) {
                break missingId;
            }

            id = R.id.template_tag_list_empty_view;
            TextView templateTagListEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListEmptyView == null) {
                break missingId;
            }

            id = R.id.template_tag_list_recycler_view;
            RecyclerView templateTagListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListRecyclerView == null) {
                break missingId;
            }

            id = R.id.template_tag_list_search_button;
            ImageButton templateTagListSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListSearchButton == null) {
                break missingId;
            }

            id = R.id.template_tag_list_search_close_button;
            ImageButton templateTagListSearchCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListSearchCloseButton == null) {
                break missingId;
            }

            id = R.id.template_tag_list_search_field;
            EditText templateTagListSearchField = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListSearchField == null) {
                break missingId;
            }

            id = R.id.template_tag_list_search_layout;
            LinearLayout templateTagListSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListSearchLayout == null) {
                break missingId;
            }

            id = R.id.template_tag_list_swipe_refresh;
            SwipeRefreshLayout templateTagListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.template_tag_list_title;
            TextView templateTagListTitle = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListTitle == null) {
                break missingId;
            }

            id = R.id.template_tag_list_title_layout;
            LinearLayout templateTagListTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListTitleLayout == null) {
                break missingId;
            }

            id = R.id.template_tag_list_toolbar;
            FrameLayout templateTagListToolbar = ViewBindings.findChildViewById(rootView, id);
            if (templateTagListToolbar == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view. The cast assumes the layout's top
            // element is a LinearLayout.
            return new FragmentTemplateTagListBinding((LinearLayout) rootView, templateTagListBackButton, templateTagListDoneButton, templateTagListEmptyView, templateTagListRecyclerView, templateTagListSearchButton, templateTagListSearchCloseButton, templateTagListSearchField, templateTagListSearchLayout, templateTagListSwipeRefresh, templateTagListTitle, templateTagListTitleLayout, templateTagListToolbar);
        }
        // getResourceName turns the numeric id into its package:id/entry form, so the message
        // shows the readable id from the layout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that has lost a view fails here at bind time, not later when a field is first
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
