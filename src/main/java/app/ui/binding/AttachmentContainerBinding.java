/*
 * Holds the ViewPager2 found inside the fragment_attachment_container layout, with that layout's
 * root treated as a ConstraintLayout. inflate builds the view tree and hands its root to bind,
 * which looks up the pager and throws a NullPointerException naming the ID if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class AttachmentContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 attachmentViewPager;

  private AttachmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 attachmentViewPager) {
    this.rootView = rootView;
    this.attachmentViewPager = attachmentViewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. Attaching is done separately below, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_attachment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_view_pager;
      ViewPager2 attachmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewPager == null) {
        break missingId;
      }

      return new AttachmentContainerBinding((ConstraintLayout) rootView, attachmentViewPager);
    }
    // id still holds the ID whose lookup failed, so the message ends with a full resource name
    // such as <package>:id/attachment_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
