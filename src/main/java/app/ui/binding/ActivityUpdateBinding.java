/*
 * Wraps the views of the activity_update layout in one object with final fields, so callers reach
 * the guideline, title, button and message text without searching the tree again. The two inflate
 * methods create the view tree and end in bind, or a caller can pass an already inflated root
 * straight to bind. bind resolves every child by id once and throws on the first one that is
 * absent. getRoot returns the ConstraintLayout to hand to setContentView or a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ActivityUpdateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button uiUpdateButton;

  @NonNull
  public final TextView messageText;

  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView titleText, @NonNull Button updateButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.titleText = titleText;
    this.uiUpdateButton = updateButton;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params, and
    // attaching happens below. With attachToParent true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, guideline, titleText,
          updateButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
