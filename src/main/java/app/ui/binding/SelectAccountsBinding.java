/*
 * Wraps the fragment_select_accounts layout, a FrameLayout root that includes a list layout bound
 * through FragmentListBinding. bind finds the included screen_list_layout view and hands it to
 * FragmentListBinding.bind, so the nested list views are reached through screenList. getRoot
 * returns the FrameLayout to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SelectAccountsBinding {

    private final FrameLayout rootView;

    @NonNull
    public final FragmentListBinding screenList;

    private SelectAccountsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FragmentListBinding screenList
    ) {
        this.rootView = rootView;
        this.screenList = screenList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectAccountsBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true requires a non-null parent, since the root is then added to it.
        View root = inflater.inflate(R.layout.fragment_select_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAccountsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.screen_list_layout;
            // Only the include's outer view is checked here. The views inside it are left to
            // FragmentListBinding.bind, and any exception from that call propagates unchanged.
            View screenList = ViewBindings.findChildViewById(rootView, id);
            if (screenList == null) {
                break missingId;
            }

            FragmentListBinding _screenList = FragmentListBinding.bind(screenList);

            return new SelectAccountsBinding((FrameLayout) rootView, _screenList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
