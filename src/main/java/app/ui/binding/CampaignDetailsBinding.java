/*
 * Gives typed access to the views of the campaign details screen, whose root is a ScrollView.
 * inflate builds the tree from R.layout.fragment_campaign_details, adds it to a parent only when
 * asked, and passes it to bind. bind looks up seven child views by id, one after another. It
 * returns a binding only when all of them are found; otherwise it throws, naming the first id it
 * could not find. Callers use getRoot as the view to display and the public fields to fill in the
 * name, dates, description, logo and enroll button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class CampaignDetailsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dates;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout enrollButton;

  @NonNull
  public final ImageView enrollButtonImage;

  @NonNull
  public final TextView enrollButtonText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView logoImage;

  /**
   * Called only from bind, and only after every lookup has returned a view, so none of the fields
   * is null once an instance exists.
   */
  private CampaignDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView dates,
      @NonNull TextView description, @NonNull LinearLayout enrollButton,
      @NonNull ImageView enrollButtonImage, @NonNull TextView enrollButtonText,
      @NonNull TextView name, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.dates = dates;
    this.description = description;
    this.enrollButton = enrollButton;
    this.enrollButtonImage = enrollButtonImage;
    this.enrollButtonText = enrollButtonText;
    this.name = name;
    this.logoImage = logoImage;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attach set to false, so it can use the parent to make the
    // root's layout params without adding the root to it. Adding is done just below, and only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_campaign_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.campaign_details_dates;
      // A null result leaves the block at once, so the lookups after it never run and only the
      // first missing id is reported.
      TextView dates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.campaign_details_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.campaign_details_enroll_btn;
      LinearLayout enrollButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.campaign_details_enroll_btn_img;
      ImageView enrollButtonImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (enrollButtonImage == null) {
        break missingId;
      }

      id = R.id.campaign_details_enroll_btn_txt;
      TextView enrollButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enrollButtonText == null) {
        break missingId;
      }

      id = R.id.campaign_details_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.campaigns_logo_image_view;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the root to be a ScrollView,
      // or it throws ClassCastException.
      return new CampaignDetailsBinding((ScrollView) rootView, dates, description, enrollButton,
          enrollButtonImage, enrollButtonText, name, logoImage);
    }
    // Reached only through a break. getResourceName turns the id into package:type/entry form, so
    // a missing description view gives a message ending in id/campaign_details_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
