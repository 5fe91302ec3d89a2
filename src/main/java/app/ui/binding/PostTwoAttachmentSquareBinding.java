/*
 * Binds a post item that shows two attachments, each with its own video icon, together with a
 * nested post details section. bind first looks up the guideline, then the included details view,
 * which it hands to PostDetailsBinding.bind, and then the four image views. The first missing id
 * ends the block and is reported. The nested binding is stored as a field, so callers reach the
 * details views through postDetails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class PostTwoAttachmentSquareBinding {
    private final ConstraintLayout rootView;

    /**
     * Guideline found under guide_50_percent_width; bind requires it to exist just like every
     * other child.
     */
    public final Guideline guideline50;

    public final PostDetailsBinding postDetails;

    public final ImageView firstAttachment;

    public final ImageView firstVideoIcon;

    public final ImageView secondAttachment;

    public final ImageView secondVideoIcon;

    private PostTwoAttachmentSquareBinding(ConstraintLayout rootView, Guideline guideline50,
                                           PostDetailsBinding postDetails, ImageView firstAttachment, ImageView firstVideoIcon,
                                           ImageView secondAttachment, ImageView secondVideoIcon) {
        this.rootView = rootView;
        this.guideline50 = guideline50;
        this.postDetails = postDetails;
        this.firstAttachment = firstAttachment;
        this.firstVideoIcon = firstVideoIcon;
        this.secondAttachment = secondAttachment;
        this.secondVideoIcon = secondVideoIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PostTwoAttachmentSquareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_post_two_attachment_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PostTwoAttachmentSquareBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.guide_50_percent_width;
            Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
            if (guideline50 == null) {
                break missingId;
            }

            id = R.id.post_details;
            // Looked up as a plain View because only its presence is checked here; its own
            // children are resolved by the nested bind call.
            View postDetails = ViewBindings.findChildViewById(rootView, id);
            if (postDetails == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out of this method before the
            // remaining four image views are looked up.
            PostDetailsBinding binding_postDetails = PostDetailsBinding.bind(postDetails);

            id = R.id.post_first_attachment;
            ImageView firstAttachment = ViewBindings.findChildViewById(rootView, id);
            if (firstAttachment == null) {
                break missingId;
            }

            id = R.id.post_first_video_icon;
            ImageView firstVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstVideoIcon == null) {
                break missingId;
            }

            id = R.id.post_second_attachment;
            ImageView secondAttachment = ViewBindings.findChildViewById(rootView, id);
            if (secondAttachment == null) {
                break missingId;
            }

            id = R.id.post_second_video_icon;
            ImageView secondVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondVideoIcon == null) {
                break missingId;
            }

            return new PostTwoAttachmentSquareBinding((ConstraintLayout) rootView, guideline50,
                    binding_postDetails, firstAttachment, firstVideoIcon, secondAttachment,
                    secondVideoIcon);
        }
        // The message can only name ids of this layout; a failure inside the nested details
        // binding is not caught here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
