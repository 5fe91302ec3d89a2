/*
 * Binds the social-accounts options dialog layout: inflate turns the layout resource into views
 * and passes the root to bind, which looks up six TextView buttons by id and stores them in final
 * fields beside the root ConstraintLayout. Lookups run in a fixed order and stop at the first id
 * not found, which is reported by resource name in a NullPointerException. Callers read the public
 * fields instead of searching by id again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout "dialog_social_accounts_options.xml"
 */
public final class DialogSocialAccountsOptionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView changePartnerStatusBtn;

  @NonNull
  public final TextView openAccountBtn;

  @NonNull
  public final TextView reconnectBtn;

  @NonNull
  public final TextView removeAccountBtn;

  @NonNull
  public final TextView revokeRemovalBtn;

  private DialogSocialAccountsOptionsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView cancelBtn, @NonNull final TextView changePartnerStatusBtn,
      @NonNull final TextView openAccountBtn, @NonNull final TextView reconnectBtn,
      @NonNull final TextView removeAccountBtn, @NonNull final TextView revokeRemovalBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.changePartnerStatusBtn = changePartnerStatusBtn;
    this.openAccountBtn = openAccountBtn;
    this.reconnectBtn = reconnectBtn;
    this.removeAccountBtn = removeAccountBtn;
    this.revokeRemovalBtn = revokeRemovalBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialAccountsOptionsBinding bind(@NonNull final View rootView) {
    // id always holds the id of the lookup most recently tried, so after a break out of the
    // labeled block it names the view that was not found; for example, if the first three buttons
    // resolve but the reconnect button does not, the message names the
    // social_accounts_reconnect_btn resource.
    int id;
    missingId: {
      id = R.id.social_accounts_cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.social_accounts_change_partner_status_btn;
      TextView changePartnerStatusBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changePartnerStatusBtn == null) {
        break missingId;
      }

      id = R.id.social_accounts_open_account_btn;
      TextView openAccountBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openAccountBtn == null) {
        break missingId;
      }

      id = R.id.social_accounts_reconnect_btn;
      TextView reconnectBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reconnectBtn == null) {
        break missingId;
      }

      id = R.id.social_accounts_remove_account_btn;
      TextView removeAccountBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeAccountBtn == null) {
        break missingId;
      }

      id = R.id.social_accounts_revoke_removal_btn;
      TextView revokeRemovalBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (revokeRemovalBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new DialogSocialAccountsOptionsBinding((ConstraintLayout) rootView, cancelBtn,
          changePartnerStatusBtn, openAccountBtn, reconnectBtn, removeAccountBtn, revokeRemovalBtn);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSocialAccountsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while parent still supplies layout params; when attachToParent is true the view is
    // added by hand, so parent must then be non-null.
    final View root = inflater.inflate(R.layout.dialog_social_accounts_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
