/*
 * Binds the web presence review fragment layout: a FragmentContainerView that can host a child
 * fragment, an AppCompatButton and a title TextView under a ConstraintLayout root. inflate builds
 * the tree from fragment_web_presence_review, and bind finds the three children in order. bind
 * returns an instance or throws with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class WebPresenceReviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView titleText;

  /**
   * titleText is filled from the view with id titleTextView, so this field's name and its id
   * differ; the other two fields match their ids.
   */
  private WebPresenceReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatButton nextButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPresenceReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_presence_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPresenceReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is fragmentContainer, nextButton, titleTextView. A layout missing only the title
      // passes the first two checks, and the exception names titleTextView.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WebPresenceReviewBinding((ConstraintLayout) rootView, fragmentContainer,
          nextButton, titleText);
    }
    // The exception carries the resource name, so a layout edit that drops or renames one of these
    // ids fails here at bind time rather than later at first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
