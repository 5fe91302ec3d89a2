/*
 * Binds fragment_social_media_selection to typed fields. inflate builds the tree and hands its
 * root to bind, which resolves 17 child views by id, sorted by field name, and throws on the first
 * one that is absent. The children are six pairs of an AppCompatImageView and a TextView label,
 * plus a heading label, a link text, a next button, a progress bar and a TableLayout. All fields
 * are set once in the constructor and never reassigned, and getRoot returns the ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSocialMediaSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six image fields are each paired with the TextView label field declared right after them.
   */
  @NonNull
  public final AppCompatImageView facebookImageView;

  @NonNull
  public final TextView facebookLabelTextView;

  @NonNull
  public final AppCompatImageView googleImageView;

  @NonNull
  public final TextView googleLabelTextView;

  @NonNull
  public final AppCompatImageView instagramImageView;

  @NonNull
  public final TextView instagramLabelTextView;

  /**
   * Typed AppCompatTextView, unlike the pair labels, which are plain TextView. The view with this
   * id in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final AppCompatImageView linkedInImageView;

  @NonNull
  public final TextView linkedInLabelTextView;

  /**
   * AppCompatButton rather than Button, so a plain Button with this id would fail the cast in
   * bind.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The TableLayout itself is bound, but the pairs are found by their own ids, not through it.
   * Moving a pair out of the table therefore does not change bind.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final AppCompatImageView twitterImageView;

  @NonNull
  public final TextView twitterLabelTextView;

  @NonNull
  public final AppCompatImageView youtubeImageView;

  @NonNull
  public final TextView youtubeLabelTextView;

  /**
   * Parameter order matches the field order and the order in which bind passes its locals. With 18
   * similar arguments, swapping two image views or two labels would still compile, so keep all
   * three in step.
   */
  private FragmentSocialMediaSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView facebookImageView, @NonNull TextView facebookLabelTextView,
      @NonNull AppCompatImageView googleImageView, @NonNull TextView googleLabelTextView,
      @NonNull AppCompatImageView instagramImageView, @NonNull TextView instagramLabelTextView,
      @NonNull AppCompatTextView labelTextView, @NonNull TextView linkTextView,
      @NonNull AppCompatImageView linkedInImageView, @NonNull TextView linkedInLabelTextView,
      @NonNull AppCompatButton nextButton, @NonNull ProgressBar progressBar,
      @NonNull TableLayout tableLayout, @NonNull AppCompatImageView twitterImageView,
      @NonNull TextView twitterLabelTextView, @NonNull AppCompatImageView youtubeImageView,
      @NonNull TextView youtubeLabelTextView) {
    this.rootView = rootView;
    this.facebookImageView = facebookImageView;
    this.facebookLabelTextView = facebookLabelTextView;
    this.googleImageView = googleImageView;
    this.googleLabelTextView = googleLabelTextView;
    this.instagramImageView = instagramImageView;
    this.instagramLabelTextView = instagramLabelTextView;
    this.labelTextView = labelTextView;
    this.linkTextView = linkTextView;
    this.linkedInImageView = linkedInImageView;
    this.linkedInLabelTextView = linkedInLabelTextView;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.tableLayout = tableLayout;
    this.twitterImageView = twitterImageView;
    this.twitterLabelTextView = twitterLabelTextView;
    this.youtubeImageView = youtubeImageView;
    this.youtubeLabelTextView = youtubeLabelTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialMediaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_social_media_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialMediaSelectionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.facebookImageView;
      // The generic lookup casts on assignment, so a view with this id but another class throws
      // ClassCastException here instead of reaching the missing-view path.
      AppCompatImageView facebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookImageView == null) {
        break missingId;
      }

      id = R.id.facebookLabelTextView;
      TextView facebookLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (facebookLabelTextView == null) {
        break missingId;
      }

      id = R.id.googleImageView;
      AppCompatImageView googleImageView = ViewBindings.findChildViewById(rootView, id);
      if (googleImageView == null) {
        break missingId;
      }

      id = R.id.googleLabelTextView;
      TextView googleLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (googleLabelTextView == null) {
        break missingId;
      }

      id = R.id.instagramImageView;
      AppCompatImageView instagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (instagramImageView == null) {
        break missingId;
      }

      id = R.id.instagramLabelTextView;
      TextView instagramLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (instagramLabelTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      AppCompatTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.linkedInImageView;
      AppCompatImageView linkedInImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkedInImageView == null) {
        break missingId;
      }

      id = R.id.linkedInLabelTextView;
      TextView linkedInLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkedInLabelTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.twitterImageView;
      AppCompatImageView twitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterImageView == null) {
        break missingId;
      }

      id = R.id.twitterLabelTextView;
      TextView twitterLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (twitterLabelTextView == null) {
        break missingId;
      }

      id = R.id.youtubeImageView;
      AppCompatImageView youtubeImageView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImageView == null) {
        break missingId;
      }

      id = R.id.youtubeLabelTextView;
      TextView youtubeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLabelTextView == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view. The root cast to ConstraintLayout is the
      // last check that can fail.
      return new FragmentSocialMediaSelectionBinding((ConstraintLayout) rootView,
          facebookImageView, facebookLabelTextView, googleImageView, googleLabelTextView,
          instagramImageView, instagramLabelTextView, labelTextView, linkTextView,
          linkedInImageView, linkedInLabelTextView, nextButton, progressBar, tableLayout,
          twitterImageView, twitterLabelTextView, youtubeImageView, youtubeLabelTextView);
    }
    // Example: with every view present except linkTextView, the first seven checks pass, bind
    // breaks at linkTextView, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
