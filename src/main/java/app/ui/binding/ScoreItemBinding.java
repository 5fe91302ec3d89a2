/*
 * Binds one score item layout: a LinearLayout root, also exposed as container, holding a parameter
 * TextView and an AppCompatRatingBar. inflate builds the tree from item_score, and bind checks the
 * two children in order. bind returns an instance or throws with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ScoreItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView parameterText;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Parameters use the id-based names scoreParameter and scoreRatingBar and are stored as
   * parameterText and ratingBar; container receives the same object as rootView.
   */
  private ScoreItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView scoreParameter, @NonNull AppCompatRatingBar scoreRatingBar) {
    this.rootView = rootView;
    this.container = container;
    this.parameterText = scoreParameter;
    this.ratingBar = scoreRatingBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreItemBinding bind(@NonNull View rootView) {
    // Cast up front, before the labeled block, so a non-LinearLayout root throws
    // ClassCastException rather than the missing-view NullPointerException.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.score_parameter;
      TextView scoreParameter = ViewBindings.findChildViewById(rootView, id);
      if (scoreParameter == null) {
        break missingId;
      }

      // Reached only after score_parameter was found, so a message naming score_rating_bar means
      // the text view exists.
      id = R.id.score_rating_bar;
      AppCompatRatingBar scoreRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreRatingBar == null) {
        break missingId;
      }

      return new ScoreItemBinding((LinearLayout) rootView, container, scoreParameter,
          scoreRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
