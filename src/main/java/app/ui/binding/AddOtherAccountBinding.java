/*
 * Binds the fragment_add_other_account layout: six service rows, each made of a button, an icon
 * and a label, plus a link input with its container and an error text. inflate creates the view
 * tree and hands its root to bind. bind looks up all twenty-one children in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. The resulting object
 * only holds references, and getRoot gives back the ConstraintLayout to return from the fragment.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddOtherAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six buttons, one per service. Like the icon and label groups below, these fields are public
   * and final, so callers read them directly and cannot reassign them.
   */
  @NonNull
  public final Button facebookButton;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final Button instagramButton;

  @NonNull
  public final Button linkedInButton;

  @NonNull
  public final Button twitterButton;

  @NonNull
  public final Button youtubeButton;

  /**
   * Material container for the link field. linkInput below is the editable text and is found by
   * its own id, not through this container.
   */
  @NonNull
  public final TextInputLayout linkContainer;

  @NonNull
  public final TextInputEditText linkInput;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final ImageView linkedInIcon;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final ImageView youtubeIcon;

  /**
   * A plain TextView separate from linkContainer, so text set here is independent of anything the
   * container itself displays.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final TextView instagramText;

  @NonNull
  public final TextView linkedInText;

  @NonNull
  public final TextView twitterText;

  @NonNull
  public final TextView youtubeText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's final return: most arguments share
   * a type, so a swap would still compile and bind fields to the wrong views.
   */
  private AddOtherAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button facebookButton,
      @NonNull Button googleButton, @NonNull Button instagramButton,
      @NonNull Button linkedInButton, @NonNull Button twitterButton, @NonNull Button youtubeButton,
      @NonNull TextInputLayout linkContainer, @NonNull TextInputEditText linkInput,
      @NonNull ImageView facebookIcon, @NonNull ImageView googleIcon,
      @NonNull ImageView instagramIcon, @NonNull ImageView linkedInIcon,
      @NonNull ImageView twitterIcon, @NonNull ImageView youtubeIcon, @NonNull TextView errorText,
      @NonNull TextView facebookText, @NonNull TextView googleText,
      @NonNull TextView instagramText, @NonNull TextView linkedInText,
      @NonNull TextView twitterText, @NonNull TextView youtubeText) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.instagramButton = instagramButton;
    this.linkedInButton = linkedInButton;
    this.twitterButton = twitterButton;
    this.youtubeButton = youtubeButton;
    this.linkContainer = linkContainer;
    this.linkInput = linkInput;
    this.facebookIcon = facebookIcon;
    this.googleIcon = googleIcon;
    this.instagramIcon = instagramIcon;
    this.linkedInIcon = linkedInIcon;
    this.twitterIcon = twitterIcon;
    this.youtubeIcon = youtubeIcon;
    this.errorText = errorText;
    this.facebookText = facebookText;
    this.googleText = googleText;
    this.instagramText = instagramText;
    this.linkedInText = linkedInText;
    this.twitterText = twitterText;
    this.youtubeText = youtubeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here. The parent supplies layout params during inflation,
   * and with attachToParent true it must be non-null because addView is called on it.
   */
  @NonNull
  public static AddOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_other_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOtherAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in the same order as the constructor parameters, and the first null ends the
    // block. A layout missing several ids therefore reports only the earliest one: with both the
    // google button and its icon absent, the message names btn_add_other_google.
    missingId: {
      id = R.id.btn_add_other_facebook;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.btn_add_other_google;
      Button googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.btn_add_other_instagram;
      Button instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.btn_add_other_linked_in;
      Button linkedInButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedInButton == null) {
        break missingId;
      }

      id = R.id.btn_add_other_twitter;
      Button twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.btn_add_other_youtube;
      Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // Container and input are looked up separately, so finding one does not prove the other
      // exists.
      id = R.id.container_add_other_link;
      TextInputLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.et_add_other_link;
      TextInputEditText linkInput = ViewBindings.findChildViewById(rootView, id);
      if (linkInput == null) {
        break missingId;
      }

      id = R.id.img_add_other_facebook;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.img_add_other_google;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.img_add_other_instagram;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.img_add_other_linked_in;
      ImageView linkedInIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkedInIcon == null) {
        break missingId;
      }

      id = R.id.img_add_other_twitter;
      ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.img_add_other_youtube;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_other_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_add_other_facebook;
      TextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.tv_add_other_google;
      TextView googleText = ViewBindings.findChildViewById(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.tv_add_other_instagram;
      TextView instagramText = ViewBindings.findChildViewById(rootView, id);
      if (instagramText == null) {
        break missingId;
      }

      id = R.id.tv_add_other_linked_in;
      TextView linkedInText = ViewBindings.findChildViewById(rootView, id);
      if (linkedInText == null) {
        break missingId;
      }

      id = R.id.tv_add_other_twitter;
      TextView twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.tv_add_other_youtube;
      TextView youtubeText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeText == null) {
        break missingId;
      }

      // Every local is non-null here. Twenty-one views plus the root go in by position, so keep
      // this list aligned with the constructor.
      return new AddOtherAccountBinding((ConstraintLayout) rootView, facebookButton, googleButton,
          instagramButton, linkedInButton, twitterButton, youtubeButton, linkContainer, linkInput,
          facebookIcon, googleIcon, instagramIcon, linkedInIcon, twitterIcon, youtubeIcon,
          errorText, facebookText, googleText, instagramText, linkedInText, twitterText,
          youtubeText);
    }
    // Only reached by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
