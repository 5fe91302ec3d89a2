/*
 * Binds the connect button and new-business image of the fragment_my_business_add layout to typed
 * fields. inflate builds the tree and passes its root to bind, which finds both children by ID and
 * checks each for null in turn. It then constructs the binding, whose getRoot returns that same
 * root for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class MyBusinessAddBinding {

    /**
     * Root of the layout; bind casts the incoming view to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final Button connectButton;

    @NonNull
    public final ImageView newBusinessImage;

    private MyBusinessAddBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button connectButton,
            @NonNull ImageView newBusinessImage
    ) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.newBusinessImage = newBusinessImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBusinessAddBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_my_business_add, parent, false);
        // With attachToParent true the caller must supply a non-null parent, since the root is
        // added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyBusinessAddBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_connect_business;
            Button connectButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.img_new_business;
            ImageView newBusinessImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (newBusinessImage == null) {
                break missingId;
            }

            return new MyBusinessAddBinding((ConstraintLayout) rootView, connectButton,
                    newBusinessImage);
        }
        // Only reached after a break, when id still holds whichever of the two IDs was looked up
        // last and came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
