/*
 * Gives typed access to the views of the publisher menu screen, whose root is a
 * SwipeRefreshLayout. The screen has counters and entries for campaigns, drafts, pending approval,
 * posted and scheduled content, plus an area with a connect-accounts button. inflate builds the
 * tree from R.layout.fragment_publisher_menu, adds it to a parent only when asked, and passes it
 * to bind. bind looks up thirteen child views in a fixed order, then uses the root as the swipe
 * refresh view. It returns a binding only when all lookups succeed; otherwise it throws, naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class PublisherMenuBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout campaigns;

  @NonNull
  public final TextView campaignsCount;

  @NonNull
  public final LinearLayout connectAccountArea;

  /**
   * The lookup casts to Button, so the view under R.id.publisher_connect_accounts must be a Button
   * or a subclass of it.
   */
  @NonNull
  public final Button connectAccounts;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final LinearLayout drafts;

  @NonNull
  public final TextView draftsCount;

  @NonNull
  public final LinearLayout pendingApproval;

  @NonNull
  public final ImageView pendingApprovalWarning;

  @NonNull
  public final LinearLayout posted;

  @NonNull
  public final TextView postedCount;

  @NonNull
  public final LinearLayout scheduled;

  @NonNull
  public final TextView scheduledCount;

  /**
   * Not a child view: bind fills it with the root itself, so refresh listeners and the refreshing
   * state set here act on the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; instances come only from bind, after every required view has been found.
   */
  private PublisherMenuBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout campaigns, @NonNull TextView campaignsCount,
      @NonNull LinearLayout connectAccountArea, @NonNull Button connectAccounts,
      @NonNull LinearLayout contentArea, @NonNull LinearLayout drafts,
      @NonNull TextView draftsCount, @NonNull LinearLayout pendingApproval,
      @NonNull ImageView pendingApprovalWarning, @NonNull LinearLayout posted,
      @NonNull TextView postedCount, @NonNull LinearLayout scheduled,
      @NonNull TextView scheduledCount, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.campaigns = campaigns;
    this.campaignsCount = campaignsCount;
    this.connectAccountArea = connectAccountArea;
    this.connectAccounts = connectAccounts;
    this.contentArea = contentArea;
    this.drafts = drafts;
    this.draftsCount = draftsCount;
    this.pendingApproval = pendingApproval;
    this.pendingApprovalWarning = pendingApprovalWarning;
    this.posted = posted;
    this.postedCount = postedCount;
    this.scheduled = scheduled;
    this.scheduledCount = scheduledCount;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublisherMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. The view is added below if
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_publisher_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublisherMenuBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the message names the missing view.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.publisher_campaigns;
      // The thirteen lookups run in this order and stop at the first null. For example, if both
      // the drafts and posted views are absent, only id/publisher_drafts is reported.
      LinearLayout campaigns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaigns == null) {
        break missingId;
      }

      id = R.id.publisher_campaigns_count;
      TextView campaignsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignsCount == null) {
        break missingId;
      }

      id = R.id.publisher_connect_account_area;
      LinearLayout connectAccountArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectAccountArea == null) {
        break missingId;
      }

      id = R.id.publisher_connect_accounts;
      Button connectAccounts = (Button) ViewBindings.findChildViewById(rootView, id);
      if (connectAccounts == null) {
        break missingId;
      }

      id = R.id.publisher_content_area;
      LinearLayout contentArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.publisher_drafts;
      LinearLayout drafts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (drafts == null) {
        break missingId;
      }

      id = R.id.publisher_drafts_count;
      // Each count TextView has its own id, separate from the LinearLayout entry it goes with, and
      // both must exist for bind to succeed.
      TextView draftsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (draftsCount == null) {
        break missingId;
      }

      id = R.id.publisher_pending_approval;
      LinearLayout pendingApproval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pendingApproval == null) {
        break missingId;
      }

      id = R.id.publisher_pending_approval_warning;
      ImageView pendingApprovalWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pendingApprovalWarning == null) {
        break missingId;
      }

      id = R.id.publisher_posted;
      LinearLayout posted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.publisher_posted_count;
      TextView postedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postedCount == null) {
        break missingId;
      }

      id = R.id.publisher_scheduled;
      LinearLayout scheduled = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }

      id = R.id.publisher_scheduled_count;
      TextView scheduledCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduledCount == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups. A missing child is therefore reported
      // before a root of the wrong type shows up as a ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root is passed twice, as rootView and as swipeRefresh.
      return new PublisherMenuBinding((SwipeRefreshLayout) rootView, campaigns, campaignsCount,
          connectAccountArea, connectAccounts, contentArea, drafts, draftsCount, pendingApproval,
          pendingApprovalWarning, posted, postedCount, scheduled, scheduledCount, swipeRefresh);
    }
    // Reached only through a break. getResourceName gives package:type/entry, for example a
    // message ending in id/publisher_scheduled_count when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
