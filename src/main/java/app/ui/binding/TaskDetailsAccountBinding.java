/*
 * Binds item_task_details_account, a LinearLayout root holding two included components, each
 * wrapped in its own nested binding. bind locates details_header_component and binds it, then
 * locates header_component and binds that. The first component's nested bind therefore runs before
 * the second is even looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class TaskDetailsAccountBinding {

    private final LinearLayout rootView;

    @NonNull
    public final DetailsHeaderComponentBinding detailsHeaderComponent;

    @NonNull
    public final HeaderBinding headerComponent;

    private TaskDetailsAccountBinding(
            @NonNull LinearLayout rootView,
            @NonNull DetailsHeaderComponentBinding detailsHeader,
            @NonNull HeaderBinding header
    ) {
        this.rootView = rootView;
        this.detailsHeaderComponent = detailsHeader;
        this.headerComponent = header;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskDetailsAccountBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching so that bind gets the layout root; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_task_details_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskDetailsAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.details_header_component;
            View detailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailsHeader == null) {
                break missingId;
            }

            // This runs before the second lookup, so an exception from
            // DetailsHeaderComponentBinding.bind surfaces before a missing header_component is
            // reported.
            DetailsHeaderComponentBinding _detailsHeader = DetailsHeaderComponentBinding.bind(detailsHeader);

            id = R.id.header_component;
            // id is reassigned before this search, so if header_component is absent the error
            // names it rather than details_header_component.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            HeaderBinding _header = HeaderBinding.bind(header);

            return new TaskDetailsAccountBinding((LinearLayout) rootView, _detailsHeader,
                    _header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
