/*
 * Binds the item_post_details_header layout: title, campaign and date labels with their values, an
 * actions area, and post-now and reject buttons under a ConstraintLayout root. inflate creates the
 * tree and passes it to bind, which checks eight ids in order. bind throws a NullPointerException
 * naming the first id not present. The view fields are final and public, so callers read them
 * directly after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemPostDetailsHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerAccountsTitle;

  /**
   * Typed as LinearLayout; the element with sent_post_header_item_actions_area must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout actionsArea;

  @NonNull
  public final TextView campaign;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateValue;

  /**
   * postNowButton and rejectButton are AppCompatButton, so the layout must declare those ids on
   * AppCompatButton or a subclass of it.
   */
  @NonNull
  public final AppCompatButton postNowButton;

  @NonNull
  public final AppCompatButton rejectButton;

  private ItemPostDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerAccountsTitle, @NonNull LinearLayout actionsArea,
      @NonNull TextView campaign, @NonNull TextView campaignName, @NonNull TextView date,
      @NonNull TextView dateValue, @NonNull AppCompatButton postNowButton,
      @NonNull AppCompatButton rejectButton) {
    this.rootView = rootView;
    this.headerAccountsTitle = headerAccountsTitle;
    this.actionsArea = actionsArea;
    this.campaign = campaign;
    this.campaignName = campaignName;
    this.date = date;
    this.dateValue = dateValue;
    this.postNowButton = postNowButton;
    this.rejectButton = rejectButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // All eight ids share the sent_post_header_item_ prefix, and lookups run in the order listed.
    // For example, with the campaign and reject views both absent only campaign is reported, since
    // the break at the third lookup ends the search.
    missingId: {
      id = R.id.sent_post_header_item_accounts_title;
      TextView headerAccountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerAccountsTitle == null) {
        break missingId;
      }

      id = R.id.sent_post_header_item_actions_area;
      LinearLayout actionsArea = ViewBindings.findChildViewById(rootView, id);
      if (actionsArea == null) {
        break missingId;
      }

      id = R.id.sent_post_header_item_campaign;
      TextView campaign = ViewBindings.findChildViewById(rootView, id);
      if (campaign == null) {
        break missingId;
      }

      id = R.id.sent_post_header_item_campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.sent_post_header_item_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.sent_post_header_item_date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.sent_post_header_item_post_now_btn;
      AppCompatButton postNowButton = ViewBindings.findChildViewById(rootView, id);
      if (postNowButton == null) {
        break missingId;
      }

      id = R.id.sent_post_header_item_reject_btn;
      AppCompatButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which follows field order
      // here; swapping two same-typed TextViews such as campaign and campaignName would still
      // compile.
      return new ItemPostDetailsHeaderBinding((ConstraintLayout) rootView, headerAccountsTitle,
          actionsArea, campaign, campaignName, date, dateValue, postNowButton, rejectButton);
    }
    // Only reached after a break, so id is always one for which findChildViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
