/*
 * Binds the item_post_details_post layout: the root ConstraintLayout plus eight children. The
 * children are a loading progress bar, comment and title text, an image preview, and a group of
 * rss views. inflate builds the tree, and bind resolves each id in a fixed order, stopping at the
 * first absent child with a NullPointerException that names it. Every child field of a returned
 * binding is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class PostDetailsPostBinding {
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns it the root view, so contentLayout and getRoot() are the
   * same object for every instance.
   */
  public final ConstraintLayout contentLayout;

  public final ProgressBar imageLoadingProgress;

  public final TextView commentView;

  public final ImageView imagePreview;

  public final TextView postPreviewTitle;

  public final LinearLayout rssLayout;

  public final ImageView rssImage;

  public final TextView rssLinkView;

  public final TextView rssLinkTitle;

  private PostDetailsPostBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ProgressBar imageLoadingProgress,
      TextView commentView, ImageView imagePreview,
      TextView postPreviewTitle, LinearLayout rssLayout,
      ImageView rssImage, TextView rssLinkView,
      TextView rssLinkTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageLoadingProgress = imageLoadingProgress;
    this.commentView = commentView;
    this.imagePreview = imagePreview;
    this.postPreviewTitle = postPreviewTitle;
    this.rssLayout = rssLayout;
    this.rssImage = rssImage;
    this.rssLinkView = rssLinkView;
    this.rssLinkTitle = rssLinkTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PostDetailsPostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call yields this layout's root. When parent is
    // given, it still shapes the root's layout params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_post_details_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostDetailsPostBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // The cast happens first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progress_image_loading;
      ProgressBar imageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingProgress == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_comment;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_post_preview_title;
      TextView postPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (postPreviewTitle == null) {
        break missingId;
      }

      // The rss container and each of the three rss views after it are required one by one. The
      // container being present does not excuse a missing rss view.
      id = R.id.sent_post_details_item_rss;
      LinearLayout rssLayout = ViewBindings.findChildViewById(rootView, id);
      if (rssLayout == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_rss_image;
      ImageView rssImage = ViewBindings.findChildViewById(rootView, id);
      if (rssImage == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_rss_link;
      TextView rssLinkView = ViewBindings.findChildViewById(rootView, id);
      if (rssLinkView == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_rss_link_title;
      TextView rssLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (rssLinkTitle == null) {
        break missingId;
      }

      return new PostDetailsPostBinding((ConstraintLayout) rootView, contentLayout,
          imageLoadingProgress, commentView, imagePreview, postPreviewTitle, rssLayout, rssImage,
          rssLinkView, rssLinkTitle);
    }
    // Order decides the report. With both image_preview and rss_link missing, the break at
    // image_preview fires first, so only R.id.sent_post_details_item_image_preview is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
