/*
 * Gives typed access to the content validation screen: a title, a description, a WebView message,
 * a loading indicator, a container, and continue and edit buttons. inflate builds the layout and
 * forwards its root to bind. bind resolves seven children in order, breaking out of a labeled
 * block at the first null so that id still names the missing view. Otherwise it returns an
 * instance whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class PostContentValidationBinding {
    private final ConstraintLayout rootView;

    public final Button continueButton;

    public final Button editButton;

    public final FrameLayout container;

    public final TextView description;

    public final ProgressBar loading;

    /**
     * Held as a WebView rather than a TextView, so the message has to be handled through the
     * WebView API.
     */
    public final WebView message;

    public final TextView title;

    private PostContentValidationBinding(ConstraintLayout rootView, Button continueButton,
                                         Button editButton, FrameLayout container, TextView description, ProgressBar loading,
                                         WebView message, TextView title) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.editButton = editButton;
        this.container = container;
        this.description = description;
        this.loading = loading;
        this.message = message;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PostContentValidationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot true would make the inflater return the parent instead of
        // the new root. The root is therefore inflated detached and added by hand, so bind gets
        // the layout's own root.
        View root = inflater.inflate(R.layout.fragment_post_content_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PostContentValidationBinding bind(View rootView) {
        int id;
        // Order matters only for reporting: with container and title both absent, the break
        // happens at container and its name is the one thrown.
        missingId: {
            id = R.id.btn_post_validation_continue;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.btn_post_validation_edit;
            Button editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.post_validation_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.post_validation_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.post_validation_loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.post_validation_message;
            WebView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.post_validation_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PostContentValidationBinding((ConstraintLayout) rootView, continueButton,
                    editButton, container, description, loading, message, title);
        }
        // Reached only through a break; the successful path returns inside the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
