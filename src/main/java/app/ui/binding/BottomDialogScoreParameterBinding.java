/*
 * Wraps the bottom_dialog_score_parameter layout, a LinearLayout that holds a list and a
 * select-score button. inflate creates the hierarchy and passes it to bind, which resolves both
 * children before it builds the instance and throws when either one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки bottom_dialog_score_parameter
 */
public final class BottomDialogScoreParameterBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView, so the root is reachable both here and through getRoot.
     */
    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView selectScoreButton;

    private BottomDialogScoreParameterBinding(LinearLayout rootView, LinearLayout rootLayout, RecyclerView recyclerView, TextView selectScoreButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.selectScoreButton = selectScoreButton;
    }

    public static BottomDialogScoreParameterBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException before either child is checked.
        LinearLayout rootLayout = (LinearLayout) view;
        // id keeps the id most recently tried, so the exception names the first missing child. If
        // recyclerView resolves but select_score_button does not, id holds select_score_button
        // when the throw is reached.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.select_score_button;
            TextView selectScoreButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (selectScoreButton != null) {
                return new BottomDialogScoreParameterBinding((LinearLayout) view, rootLayout, recyclerView, selectScoreButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BottomDialogScoreParameterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bottom_dialog_score_parameter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
