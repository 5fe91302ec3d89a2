/*
 * Gives typed access to the views of the social wizard confirmation screen: a button, an image and
 * a text view under a ConstraintLayout root. inflate builds the tree from
 * R.layout.fragment_social_wizard_confirmation, adds it to a parent only when asked, and passes it
 * to bind. bind finds the three views by id in order and returns a binding only when all are
 * present; otherwise it throws, naming the first id not found.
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

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SocialWizardConfirmationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.button2. Errors name that id, not this field's name.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * Looked up under R.id.imageView2.
   */
  @NonNull
  public final ImageView confirmImage;

  /**
   * Looked up under R.id.textView2.
   */
  @NonNull
  public final TextView confirmText;

  private SocialWizardConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView confirmImage,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmImage = confirmImage;
    this.confirmText = confirmText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialWizardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. The view is added below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_wizard_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialWizardConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, used for the exception message.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.button2;
      // The lookups stop at the first null, so a missing button2 is reported before the image or
      // text are checked.
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView confirmImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new SocialWizardConfirmationBinding((ConstraintLayout) rootView, confirmButton,
          confirmImage, confirmText);
    }
    // The message uses the resource entry name, so a missing image is reported as id/imageView2,
    // not as confirmImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
