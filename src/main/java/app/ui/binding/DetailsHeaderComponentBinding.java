/*
 * Resolves the seven child views of an included details_header_component into final fields in one
 * bind call. There is no inflate here. bind looks the views up in declaration order inside the
 * labelled block missingId. The first null breaks out with id still holding that view's id, and
 * the code after the block turns it into a resource name for a NullPointerException. Only when all
 * seven are found is the root cast to ConstraintLayout and the binding built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

/**
 * Binds an included details_header_component: the clickable account row with its avatar, network
 * and RSS icons, name, date and arrow.
 */
public final class DetailsHeaderComponentBinding {
    /**
     * Private, and no getter in this class exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView taskDetailsArrow;

    @NonNull
    public final ImageView taskDetailsAvatar;

    /**
     * A ConstraintLayout child distinct from rootView, looked up by id like the icons and texts.
     */
    @NonNull
    public final ConstraintLayout taskDetailsClickArea;

    @NonNull
    public final TextView taskDetailsDate;

    @NonNull
    public final TextView taskDetailsName;

    @NonNull
    public final ImageView taskDetailsRssIcon;

    @NonNull
    public final ImageView taskDetailsSocialIcon;

    /**
     * Private: instances come only from bind, which passes only non-null views.
     */
    private DetailsHeaderComponentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView taskDetailsArrow, @NonNull ImageView taskDetailsAvatar,
            @NonNull ConstraintLayout taskDetailsClickArea, @NonNull TextView taskDetailsDate,
            @NonNull TextView taskDetailsName, @NonNull ImageView taskDetailsRssIcon,
            @NonNull ImageView taskDetailsSocialIcon) {
        this.rootView = rootView;
        this.taskDetailsArrow = taskDetailsArrow;
        this.taskDetailsAvatar = taskDetailsAvatar;
        this.taskDetailsClickArea = taskDetailsClickArea;
        this.taskDetailsDate = taskDetailsDate;
        this.taskDetailsName = taskDetailsName;
        this.taskDetailsRssIcon = taskDetailsRssIcon;
        this.taskDetailsSocialIcon = taskDetailsSocialIcon;
    }

    @NonNull
    public static DetailsHeaderComponentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the missing view.
        int id;
        // The labelled block acts as a forward jump: break missingId skips the return and lands on
        // the throw.
        missingId: {
            id = R.id.task_details_arrow;
            // findChildViewById returns a generic type. A view found under this id but of another
            // type fails the assignment with ClassCastException instead of reaching the null
            // check.
            ImageView taskDetailsArrow = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsArrow == null) {
                break missingId;
            }

            id = R.id.task_details_avatar;
            ImageView taskDetailsAvatar = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsAvatar == null) {
                break missingId;
            }

            id = R.id.task_details_click_area;
            ConstraintLayout taskDetailsClickArea = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsClickArea == null) {
                break missingId;
            }

            id = R.id.task_details_date;
            TextView taskDetailsDate = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsDate == null) {
                break missingId;
            }

            id = R.id.task_details_name;
            TextView taskDetailsName = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsName == null) {
                break missingId;
            }

            id = R.id.task_details_rss_icon;
            ImageView taskDetailsRssIcon = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsRssIcon == null) {
                break missingId;
            }

            id = R.id.task_details_social_icon;
            ImageView taskDetailsSocialIcon = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsSocialIcon == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong type surfaces as ClassCastException
            // only after all children were found.
            return new DetailsHeaderComponentBinding((ConstraintLayout) rootView, taskDetailsArrow,
                    taskDetailsAvatar, taskDetailsClickArea, taskDetailsDate, taskDetailsName,
                    taskDetailsRssIcon, taskDetailsSocialIcon);
        }
        // Reached only by a break. For example, if task_details_date is absent, id holds
        // R.id.task_details_date and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
