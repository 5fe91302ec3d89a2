/*
 * Holds direct references to the views of the publisher search screen so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind resolves eight child views by id and either returns a fully populated
 * instance or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a returned instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class AddPublisherBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot; it is typed ConstraintLayout
     * because bind casts the root to that type.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout searchContainer;

    public final View separator;

    public final Button clearButton;

    public final EditText etAddPublisherSearch;

    public final ImageView searchIcon;

    public final RecyclerView publisherList;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView emptyListText;

    private AddPublisherBinding(ConstraintLayout rootView,
                                LinearLayout searchContainer, View separator, Button clearButton,
                                EditText searchInput, ImageView searchIcon, RecyclerView publisherList,
                                SwipeRefreshLayout swipeRefresh, TextView emptyListText) {
        this.rootView = rootView;
        this.searchContainer = searchContainer;
        this.separator = separator;
        this.clearButton = clearButton;
        // The constructor parameter searchInput is stored under the field name
        // etAddPublisherSearch, so callers must use the field name.
        this.etAddPublisherSearch = searchInput;
        this.searchIcon = searchIcon;
        this.publisherList = publisherList;
        this.swipeRefresh = swipeRefresh;
        this.emptyListText = emptyListText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AddPublisherBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent so it can build layout params, but attachToRoot is false
        // because with true it would return the parent instead of the new root. The explicit
        // addView below attaches the root only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_add_publisher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddPublisherBinding bind(View rootView) {
        // id always holds the id of the most recent lookup, so when control breaks out of the
        // labeled block the error below names exactly the view that failed.
        int id;
        // Lookups run in a fixed order and stop at the first null: if both the separator and the
        // list are missing, only the separator's id is reported.
        missingId: {
            id = R.id.add_publisher_search_container;
            LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.add_publisher_separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.btn_add_publisher_clear;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.et_add_publisher_search;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.img_add_publisher_search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.rv_add_publisher_list;
            RecyclerView publisherList = ViewBindings.findChildViewById(rootView, id);
            if (publisherList == null) {
                break missingId;
            }

            id = R.id.swipe_add_publisher;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tv_add_publisher_list_empty;
            TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
            if (emptyListText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new AddPublisherBinding((ConstraintLayout) rootView, searchContainer, separator,
                    clearButton, searchInput, searchIcon, publisherList, swipeRefresh,
                    emptyListText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
