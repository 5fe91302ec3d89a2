/*
 * Turns a post_details view tree into a binding with five typed child fields plus the root.
 * inflate creates the tree detached, attaches it only on request, and passes it to bind. bind
 * finds each child by id in a fixed order and builds the binding only when all five exist.
 * Otherwise it throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.callebex.socialmedia.refactor.ui.views.SocialListView;

/**
 * Holds the views of post_details, the block of a post list item with the accounts, campaign
 * mark, text and date of the post.
 */
public final class PostDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SocialListView socialLinksView;

  @NonNull
  public final TextView accountsText;

  @NonNull
  public final ImageView campaignIcon;

  @NonNull
  public final TextView postText;

  @NonNull
  public final TextView dateText;

  /**
   * Private, so every instance comes from bind with all views present. Three parameters are
   * TextView, and mixing up their order would still compile but swap the texts.
   */
  private PostDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SocialListView socialLinksView, @NonNull TextView accountsText,
      @NonNull ImageView campaignIcon, @NonNull TextView postText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.socialLinksView = socialLinksView;
    this.accountsText = accountsText;
    this.campaignIcon = campaignIcon;
    this.postText = postText;
    this.dateText = dateText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null, but then attachToParent must be false, because parent.addView would throw.
   */
  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup's generic result is cast to SocialListView. A view with this id but of another
      // class fails with ClassCastException rather than returning null.
      id = R.id.social_links_view;
      SocialListView socialLinksView = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksView == null) {
        break missingId;
      }

      id = R.id.accounts_text;
      TextView accountsText = ViewBindings.findChildViewById(rootView, id);
      if (accountsText == null) {
        break missingId;
      }

      id = R.id.campaign_icon;
      ImageView campaignIcon = ViewBindings.findChildViewById(rootView, id);
      if (campaignIcon == null) {
        break missingId;
      }

      id = R.id.post_text;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new PostDetailsBinding((ConstraintLayout) rootView, socialLinksView, accountsText,
          campaignIcon, postText, dateText);
    }
    // Converts the numeric id to its resource name, so the message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
