/*
 * Binds the item_campaign layout: the ConstraintLayout root, dates and name texts, an enrolled
 * icon and a campaign image. inflate passes the new tree to bind, which casts the root, finds the
 * four children by id and builds the binding. A missing child ends in a NullPointerException
 * naming its id.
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

public final class ItemCampaignBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * itemLayout is not looked up by id; bind fills it with the root itself, so it and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView datesText;

  @NonNull
  public final ImageView enrolledIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView campaignImage;

  private ItemCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView datesText,
      @NonNull ImageView enrolledIcon, @NonNull TextView nameText,
      @NonNull ImageView campaignImage) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.datesText = datesText;
    this.enrolledIcon = enrolledIcon;
    this.nameText = nameText;
    this.campaignImage = campaignImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is the separate addView step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first null stops the search, so a layout lacking both
      // dates and name reports campaign_item_dates.
      id = R.id.campaign_item_dates;
      TextView datesText = ViewBindings.findChildViewById(rootView, id);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.campaign_item_enrolled;
      ImageView enrolledIcon = ViewBindings.findChildViewById(rootView, id);
      if (enrolledIcon == null) {
        break missingId;
      }

      id = R.id.campaign_item_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The generic id imageView is taken as the campaign picture; any ImageView under that id in
      // this tree is bound.
      id = R.id.imageView;
      ImageView campaignImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignImage == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as itemLayout.
      return new ItemCampaignBinding((ConstraintLayout) rootView, constraintLayout, datesText,
          enrolledIcon, nameText, campaignImage);
    }
    // The message names the missing view in package:id/entry form, for example ending in
    // ":id/campaign_item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
