/*
 * Binds a task details item that shows a post with two images, plus four included sections:
 * comments, a details header, a details message and a header. For each included section, bind
 * finds the container view by id, passes it to that section's binding's bind, and stores the
 * resulting nested binding. The two images and their surrounding area are then found directly.
 * Lookups run in a fixed order, and the first missing id ends the block and is thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class TaskDetailsPostTwoHorizontalBinding {
    /**
     * The root is a LinearLayout, so bind casts to that type and fails with ClassCastException for
     * any other root.
     */
    private final LinearLayout rootView;

    /**
     * The nested bindings are exposed instead of their container views, so callers reach a
     * section's inner views through these objects.
     */
    public final CommentsComponentBinding commentsComponent;

    public final DetailsHeaderComponentBinding detailsHeaderComponent;

    public final DetailsMessageComponentBinding detailsMessageComponent;

    public final HeaderBinding headerComponent;

    public final ImageView socialStreamImage1;

    public final ImageView socialStreamImage2;

    public final LinearLayout socialStreamImageArea;

    private TaskDetailsPostTwoHorizontalBinding(LinearLayout rootView,
                                                CommentsComponentBinding commentsComponent,
                                                DetailsHeaderComponentBinding detailsHeaderComponent,
                                                DetailsMessageComponentBinding detailsMessageComponent,
                                                HeaderBinding headerComponent, ImageView socialStreamImage1,
                                                ImageView socialStreamImage2, LinearLayout socialStreamImageArea) {
        this.rootView = rootView;
        this.commentsComponent = commentsComponent;
        this.detailsHeaderComponent = detailsHeaderComponent;
        this.detailsMessageComponent = detailsMessageComponent;
        this.headerComponent = headerComponent;
        this.socialStreamImage1 = socialStreamImage1;
        this.socialStreamImage2 = socialStreamImage2;
        this.socialStreamImageArea = socialStreamImageArea;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaskDetailsPostTwoHorizontalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned root is the layout itself; with attachToRoot true
        // the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.item_task_details_post_two_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskDetailsPostTwoHorizontalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.comments_component;
            View commentsComponent = ViewBindings.findChildViewById(rootView, id);
            if (commentsComponent == null) {
                break missingId;
            }
            // Each nested bind runs right after its container is found. An exception from it
            // propagates before the later ids are checked, and it comes from the nested binding
            // rather than from the message below.
            CommentsComponentBinding binding_commentsComponent = CommentsComponentBinding.bind(commentsComponent);

            id = R.id.details_header_component;
            View detailsHeaderComponent = ViewBindings.findChildViewById(rootView, id);
            if (detailsHeaderComponent == null) {
                break missingId;
            }
            DetailsHeaderComponentBinding binding_detailsHeaderComponent = DetailsHeaderComponentBinding.bind(detailsHeaderComponent);

            id = R.id.details_message_component;
            View detailsMessageComponent = ViewBindings.findChildViewById(rootView, id);
            if (detailsMessageComponent == null) {
                break missingId;
            }
            DetailsMessageComponentBinding binding_detailsMessageComponent = DetailsMessageComponentBinding.bind(detailsMessageComponent);

            id = R.id.header_component;
            View headerComponent = ViewBindings.findChildViewById(rootView, id);
            if (headerComponent == null) {
                break missingId;
            }
            HeaderBinding binding_headerComponent = HeaderBinding.bind(headerComponent);

            // After the four nested bindings only plain views remain, and id is still reset before
            // each lookup so that a break reports the right name.
            id = R.id.social_stream_image_1;
            ImageView socialStreamImage1 = ViewBindings.findChildViewById(rootView, id);
            if (socialStreamImage1 == null) {
                break missingId;
            }

            id = R.id.social_stream_image_2;
            ImageView socialStreamImage2 = ViewBindings.findChildViewById(rootView, id);
            if (socialStreamImage2 == null) {
                break missingId;
            }

            id = R.id.social_stream_image_area;
            LinearLayout socialStreamImageArea = ViewBindings.findChildViewById(rootView, id);
            if (socialStreamImageArea == null) {
                break missingId;
            }

            // All three image views must exist. The area is checked last, so a layout that lacks
            // only the area fails after every other lookup has succeeded.
            return new TaskDetailsPostTwoHorizontalBinding((LinearLayout) rootView,
                    binding_commentsComponent, binding_detailsHeaderComponent,
                    binding_detailsMessageComponent, binding_headerComponent, socialStreamImage1,
                    socialStreamImage2, socialStreamImageArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
