/*
 * Binds fragment_review_reply, exposing a character counter TextView, an EditText input, a
 * ProgressBar and a ScrollView. inflate creates the tree and may attach it. bind resolves the four
 * ids in order and returns a binding only when all of them exist; otherwise it throws with the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ReviewReplyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference is held here; nothing in this class ties the counter to messageInput's text.
   */
  @NonNull
  public final TextView messageCharCounter;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ProgressBar replyProgress;

  /**
   * This ScrollView is a child found by id, not the root. The root is what bind casts to
   * ConstraintLayout.
   */
  @NonNull
  public final ScrollView scroll;

  private ReviewReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageCharCounter, @NonNull EditText messageInput,
      @NonNull ProgressBar replyProgress, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.messageCharCounter = messageCharCounter;
    this.messageInput = messageInput;
    this.replyProgress = replyProgress;
    this.scroll = scroll;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, calling inflate with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_review_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewReplyBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.message_char_counter;
      TextView messageCharCounter = ViewBindings.findChildViewById(rootView, id);
      if (messageCharCounter == null) {
        break missingId;
      }

      id = R.id.message_input;
      // If the view under message_input is not an EditText, this typed assignment fails with
      // ClassCastException.
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.reply_progress;
      ProgressBar replyProgress = ViewBindings.findChildViewById(rootView, id);
      if (replyProgress == null) {
        break missingId;
      }

      id = R.id.scroll;
      // This is the last check; all four views must be present before the constructor runs.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ReviewReplyBinding((ConstraintLayout) rootView, messageCharCounter, messageInput,
          replyProgress, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
