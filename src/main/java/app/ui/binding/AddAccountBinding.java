/*
 * Holds typed references to the views of the fragment_add_account layout, so callers can reach
 * them without looking each one up. inflate creates the layout from an inflater, may add it to a
 * parent, and then hands the root to bind. bind can also be called directly on a root that already
 * exists. It searches that root for each of seventeen child views by resource id and throws at the
 * first one it cannot find. If all are found, it builds a binding whose final fields point into
 * that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class AddAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectFacebook;

  @NonNull
  public final Button connectGoogleMyBusiness;

  @NonNull
  public final Button connectInstagram;

  @NonNull
  public final Button connectLinkedIn;

  @NonNull
  public final Button connectTwitter;

  @NonNull
  public final Button connectYoutube;

  @NonNull
  public final ImageView addAccountOtherArrow;

  @NonNull
  public final View addAccountOtherButton;

  @NonNull
  public final ImageView facebookImg;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView instagramImg;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView linkedInImg;

  @NonNull
  public final ImageView otherImg;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final ImageView twitterImg;

  @NonNull
  public final ImageView youtubeImg;

  private AddAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button connectFacebook,
      @NonNull Button connectGoogleMyBusiness, @NonNull Button connectInstagram,
      @NonNull Button connectLinkedIn, @NonNull Button connectTwitter,
      @NonNull Button connectYoutube, @NonNull ImageView addAccountOtherArrow,
      @NonNull View addAccountOtherButton, @NonNull ImageView facebookImg,
      @NonNull ImageView iconImage, @NonNull ImageView instagramImg, @NonNull TextView labelText,
      @NonNull ImageView linkedInImg, @NonNull ImageView otherImg, @NonNull TextView otherText,
      @NonNull ImageView twitterImg, @NonNull ImageView youtubeImg) {
    // Private, so instances come only from bind, which has already null-checked every argument
    // passed here.
    this.rootView = rootView;
    this.connectFacebook = connectFacebook;
    this.connectGoogleMyBusiness = connectGoogleMyBusiness;
    this.connectInstagram = connectInstagram;
    this.connectLinkedIn = connectLinkedIn;
    this.connectTwitter = connectTwitter;
    this.connectYoutube = connectYoutube;
    this.addAccountOtherArrow = addAccountOtherArrow;
    this.addAccountOtherButton = addAccountOtherButton;
    this.facebookImg = facebookImg;
    this.iconImage = iconImage;
    this.instagramImg = instagramImg;
    this.labelText = labelText;
    this.linkedInImg = linkedInImg;
    this.otherImg = otherImg;
    this.otherText = otherText;
    this.twitterImg = twitterImg;
    this.youtubeImg = youtubeImg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. It is the view bind was given, not a copy.
    return rootView;
  }

  @NonNull
  public static AddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so parent only supplies layout params for the root.
    // Attaching, when requested, happens on the next line through addView.
    View root = inflater.inflate(R.layout.fragment_add_account, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AddAccountBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out past the return to the throw below, and id
    // still holds the id that was not found.
    missingId: {
      id = R.id.add_account_connect_facebook;
      // findChildViewById returns null when no descendant has this id. Because the result is
      // assigned to a Button, a view of another class with this id fails with ClassCastException
      // rather than null.
      Button connectFacebook = ViewBindings.findChildViewById(rootView, id);
      if (connectFacebook == null) {
        break missingId;
      }

      id = R.id.add_account_connect_google_my_business;
      Button connectGoogleMyBusiness = ViewBindings.findChildViewById(rootView, id);
      if (connectGoogleMyBusiness == null) {
        break missingId;
      }

      id = R.id.add_account_connect_instagram;
      Button connectInstagram = ViewBindings.findChildViewById(rootView, id);
      if (connectInstagram == null) {
        break missingId;
      }

      id = R.id.add_account_connect_linked_in;
      Button connectLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (connectLinkedIn == null) {
        break missingId;
      }

      id = R.id.add_account_connect_twitter;
      Button connectTwitter = ViewBindings.findChildViewById(rootView, id);
      if (connectTwitter == null) {
        break missingId;
      }

      id = R.id.add_account_connect_youtube;
      Button connectYoutube = ViewBindings.findChildViewById(rootView, id);
      if (connectYoutube == null) {
        break missingId;
      }

      id = R.id.add_account_other_arrow;
      ImageView addAccountOtherArrow = ViewBindings.findChildViewById(rootView, id);
      if (addAccountOtherArrow == null) {
        break missingId;
      }

      id = R.id.add_account_other_button;
      View addAccountOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountOtherButton == null) {
        break missingId;
      }

      id = R.id.facebook_img;
      ImageView facebookImg = ViewBindings.findChildViewById(rootView, id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.instagram_img;
      ImageView instagramImg = ViewBindings.findChildViewById(rootView, id);
      if (instagramImg == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.linked_in_img;
      ImageView linkedInImg = ViewBindings.findChildViewById(rootView, id);
      if (linkedInImg == null) {
        break missingId;
      }

      id = R.id.other_img;
      ImageView otherImg = ViewBindings.findChildViewById(rootView, id);
      if (otherImg == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.twitter_img;
      ImageView twitterImg = ViewBindings.findChildViewById(rootView, id);
      if (twitterImg == null) {
        break missingId;
      }

      id = R.id.youtube_img;
      ImageView youtubeImg = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new AddAccountBinding((ConstraintLayout) rootView, connectFacebook,
          connectGoogleMyBusiness, connectInstagram, connectLinkedIn, connectTwitter, connectYoutube,
          addAccountOtherArrow, addAccountOtherButton, facebookImg, iconImage, instagramImg,
          labelText, linkedInImg, otherImg, otherText, twitterImg, youtubeImg);
    }
    // Example: if every view up to labelTextView is found but linked_in_img is absent, id equals
    // R.id.linked_in_img at this point, and getResourceName yields a name ending in
    // :id/linked_in_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
