/*
 * Binds item_social_discovery, exposing ten required children: three ConstraintLayouts, three
 * AppCompatImageViews, an AppCompatButton and three TextViews. inflate builds the tree, using the
 * parent only for layout params, attaches it if asked, and passes the root to bind. bind resolves
 * the ids one by one in the same alphabetical order as the fields. It either returns a binding
 * with all ten set or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemSocialDiscoveryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonHolder;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Declared as a ConstraintLayout, not a Button, so the view under mineButton must be a
   * ConstraintLayout or bind fails its cast.
   */
  @NonNull
  public final ConstraintLayout mineButton;

  @NonNull
  public final AppCompatImageView mineImageView;

  /**
   * Typed as AppCompatButton, whereas mineButton is a ConstraintLayout.
   */
  @NonNull
  public final AppCompatButton notMineButton;

  @NonNull
  public final AppCompatImageView profilePicImageView;

  @NonNull
  public final ConstraintLayout socialImageHolder;

  @NonNull
  public final AppCompatImageView socialMediaIndicatorImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView urlTextView;

  /**
   * The constructor is private; bind is its only caller and passes the ten views in field order.
   */
  private ItemSocialDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonHolder, @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout mineButton, @NonNull AppCompatImageView mineImageView,
      @NonNull AppCompatButton notMineButton, @NonNull AppCompatImageView profilePicImageView,
      @NonNull ConstraintLayout socialImageHolder,
      @NonNull AppCompatImageView socialMediaIndicatorImageView, @NonNull TextView titleTextView,
      @NonNull TextView urlTextView) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.descriptionTextView = descriptionTextView;
    this.mineButton = mineButton;
    this.mineImageView = mineImageView;
    this.notMineButton = notMineButton;
    this.profilePicImageView = profilePicImageView;
    this.socialImageHolder = socialImageHolder;
    this.socialMediaIndicatorImageView = socialMediaIndicatorImageView;
    this.titleTextView = titleTextView;
    this.urlTextView = urlTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind cast, which contains buttonHolder and the other children.
    return rootView;
  }

  @NonNull
  public static ItemSocialDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToRoot false, the inflater returns this
    // item's root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_social_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialDiscoveryBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // The ids in this layout are camelCase and match the field names one to one.
      id = R.id.buttonHolder;
      ConstraintLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.mineButton;
      // Like buttonHolder and socialImageHolder, this view is fetched as a ConstraintLayout. Any
      // other view class under this id throws ClassCastException rather than breaking out.
      ConstraintLayout mineButton = ViewBindings.findChildViewById(rootView, id);
      if (mineButton == null) {
        break missingId;
      }

      id = R.id.mineImageView;
      AppCompatImageView mineImageView = ViewBindings.findChildViewById(rootView, id);
      if (mineImageView == null) {
        break missingId;
      }

      id = R.id.notMineButton;
      AppCompatButton notMineButton = ViewBindings.findChildViewById(rootView, id);
      if (notMineButton == null) {
        break missingId;
      }

      id = R.id.profilePicImageView;
      AppCompatImageView profilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImageView == null) {
        break missingId;
      }

      id = R.id.socialImageHolder;
      ConstraintLayout socialImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (socialImageHolder == null) {
        break missingId;
      }

      id = R.id.socialMediaIndicatorImageView;
      // This is the eighth of ten checks; reaching it means the seven earlier ids all resolved.
      AppCompatImageView socialMediaIndicatorImageView =
          ViewBindings.findChildViewById(rootView, id);
      if (socialMediaIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.urlTextView;
      // Last lookup. If only urlTextView is absent, the nine earlier views were all found and are
      // discarded when the exception is thrown.
      TextView urlTextView = ViewBindings.findChildViewById(rootView, id);
      if (urlTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, so every @NonNull field is set.
      return new ItemSocialDiscoveryBinding((ConstraintLayout) rootView, buttonHolder,
          descriptionTextView, mineButton, mineImageView, notMineButton, profilePicImageView,
          socialImageHolder, socialMediaIndicatorImageView, titleTextView, urlTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if mineImageView is the first id missing, the message ends in id/mineImageView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
