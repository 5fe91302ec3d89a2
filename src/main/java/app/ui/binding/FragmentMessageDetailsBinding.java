/*
 * Binds the fragment_message_details layout: a send label, a message input, an empty-state text, a
 * messages RecyclerView and a swipe-to-refresh container under a ConstraintLayout root. Inflating
 * passes the tree to bind. bind finds the five views by id in a fixed order. It either returns a
 * complete binding or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class FragmentMessageDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * All six references are final and set once here; bind calls this only after confirming each
   * lookup was non-null.
   */
  private FragmentMessageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sendButton, @NonNull AppCompatEditText messageInput,
      @NonNull TextView emptyText, @NonNull RecyclerView messagesList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.emptyText = emptyText;
    this.messagesList = messagesList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's layout params here; attaching is done separately, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the code after this block, skipping the return, with id naming the
    // view that was missing.
    missingId: {
      id = R.id.btn_message_details_send;
      // The send control is declared as a TextView, so any TextView subclass under this id is
      // accepted.
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.et_message_details;
      // The input is declared as AppCompatEditText; a plain view of another class under this id
      // fails with ClassCastException at this assignment because findChildViewById casts
      // unchecked.
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // list_empty is a shared id name, and the lookup is confined to this tree, so the first
      // matching descendant is the one bound.
      id = R.id.list_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.rv_message_details;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.swipe_message_details;
      // This is the last check; reaching the return means all five views exist.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentMessageDetailsBinding((ConstraintLayout) rootView, sendButton, messageInput,
          emptyText, messagesList, swipeRefresh);
    }
    // The error carries the full resource name, for example ending in ":id/rv_message_details"
    // when the list is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
