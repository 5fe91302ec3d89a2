/*
 * Binds fragment_reviews_edit_sms_template, exposing a Material TextInputEditText and a reset
 * TextView. bind looks up both ids in order and either constructs the binding or throws with the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ReviewsEditSmsTemplateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is named after its id. The constructor receives the view as smsTemplateEditText and
   * stores it here.
   */
  @NonNull
  public final TextInputEditText reviewsEditSmsTemplate;

  @NonNull
  public final TextView smsTemplateResetToDefault;

  private ReviewsEditSmsTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText smsTemplateEditText,
      @NonNull TextView smsTemplateResetToDefault) {
    this.rootView = rootView;
    this.reviewsEditSmsTemplate = smsTemplateEditText;
    this.smsTemplateResetToDefault = smsTemplateResetToDefault;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsEditSmsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_reviews_edit_sms_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsEditSmsTemplateBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.reviews_edit_sms_template;
      // Typed as the Material library's TextInputEditText, so a plain EditText under this id fails
      // the cast.
      TextInputEditText smsTemplateEditText = ViewBindings.findChildViewById(rootView, id);
      if (smsTemplateEditText == null) {
        break missingId;
      }

      id = R.id.reviews_edit_sms_template_reset_to_default;
      // If only this reset view is missing, the message names
      // reviews_edit_sms_template_reset_to_default.
      TextView smsTemplateResetToDefault = ViewBindings.findChildViewById(rootView, id);
      if (smsTemplateResetToDefault == null) {
        break missingId;
      }

      // Argument order is the edit text, then the reset view, matching the private constructor.
      return new ReviewsEditSmsTemplateBinding((ConstraintLayout) rootView, smsTemplateEditText,
          smsTemplateResetToDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
