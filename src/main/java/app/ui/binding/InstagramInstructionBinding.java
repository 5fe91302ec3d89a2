/*
 * Binds fragment_instagram_instruction, exposing a button and a text view. inflate builds the tree
 * and may attach it. bind resolves both ids before constructing the binding and throws if either
 * is missing.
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
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class InstagramInstructionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToMyFacebookPagesButton;

  @NonNull
  public final TextView tutorialText;

  private InstagramInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToMyFacebookPagesButton, @NonNull TextView tutorialText) {
    this.rootView = rootView;
    this.goToMyFacebookPagesButton = goToMyFacebookPagesButton;
    this.tutorialText = tutorialText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, never the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static InstagramInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards gives one path for both cases. It
    // also means bind always receives the layout's own root, because inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_instagram_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstagramInstructionBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // This button is checked first, so when both ids are absent the error names
      // instagram_go_to_my_facebook_pages.
      id = R.id.instagram_go_to_my_facebook_pages;
      Button goToMyFacebookPagesButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMyFacebookPagesButton == null) {
        break missingId;
      }

      id = R.id.instagram_tutorial_text;
      TextView tutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      // Both views are non-null at this point, which matches the @NonNull fields they fill.
      return new InstagramInstructionBinding((ConstraintLayout) rootView,
          goToMyFacebookPagesButton, tutorialText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
