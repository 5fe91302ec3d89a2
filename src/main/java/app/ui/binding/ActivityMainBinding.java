/*
 * Gives typed access to the 25 required child views of the activity_main layout plus its
 * NestedScrollView root, so callers use fields instead of repeated id lookups. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind, and bind can
 * also be called directly on a tree that already exists. bind looks up every child in a fixed
 * order and either returns a binding with every field filled in or throws. A returned instance
 * therefore never holds a null view, and it keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the view references cannot change after construction.
 */
public final class ActivityMainBinding {
  /**
   * Holds the view given to bind, cast to NestedScrollView. getRoot returns it; a layout whose
   * outermost view is another type makes bind throw ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each action TextView here is paired with its own LinearLayout container field. The two are
   * looked up separately by different ids, and bind fails if either is absent.
   */
  @NonNull
  public final TextView actionAskForReviews;

  @NonNull
  public final LinearLayout actionAskForReviewsContainer;

  @NonNull
  public final TextView actionContent;

  @NonNull
  public final LinearLayout actionContentContainer;

  @NonNull
  public final TextView actionMessages;

  @NonNull
  public final LinearLayout actionMessagesContainer;

  @NonNull
  public final TextView actionMyBusiness;

  @NonNull
  public final LinearLayout actionMyBusinessContainer;

  @NonNull
  public final TextView actionMyReviews;

  @NonNull
  public final LinearLayout actionMyReviewsContainer;

  @NonNull
  public final TextView actionPublisher;

  @NonNull
  public final LinearLayout actionPublisherContainer;

  @NonNull
  public final ImageView actionSettingsBtn;

  @NonNull
  public final TextView actionSocialAccounts;

  @NonNull
  public final LinearLayout actionSocialAccountsContainer;

  @NonNull
  public final TextView actionTasks;

  @NonNull
  public final LinearLayout actionTasksContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The five warning image views are ordinary required lookups, just like the labels and
   * containers, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imgMessagesWarning;

  @NonNull
  public final ImageView imgMyReviewsWarning;

  @NonNull
  public final ImageView imgPublisherWarning;

  @NonNull
  public final ImageView imgSocialAccountsWarning;

  @NonNull
  public final ImageView imgTasksWarning;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNmlsId;

  /**
   * Stores the views exactly as given and does no checking of its own. bind calls it only after
   * every lookup has returned non-null, which is what the NonNull annotations rely on.
   */
  private ActivityMainBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionAskForReviews,
      @NonNull LinearLayout actionAskForReviewsContainer, @NonNull TextView actionContent,
      @NonNull LinearLayout actionContentContainer, @NonNull TextView actionMessages,
      @NonNull LinearLayout actionMessagesContainer, @NonNull TextView actionMyBusiness,
      @NonNull LinearLayout actionMyBusinessContainer, @NonNull TextView actionMyReviews,
      @NonNull LinearLayout actionMyReviewsContainer, @NonNull TextView actionPublisher,
      @NonNull LinearLayout actionPublisherContainer, @NonNull ImageView actionSettingsBtn,
      @NonNull TextView actionSocialAccounts,
      @NonNull LinearLayout actionSocialAccountsContainer, @NonNull TextView actionTasks,
      @NonNull LinearLayout actionTasksContainer, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView imgMessagesWarning, @NonNull ImageView imgMyReviewsWarning,
      @NonNull ImageView imgPublisherWarning, @NonNull ImageView imgSocialAccountsWarning,
      @NonNull ImageView imgTasksWarning, @NonNull TextView tvName, @NonNull TextView tvNmlsId) {
    this.rootView = rootView;
    this.actionAskForReviews = actionAskForReviews;
    this.actionAskForReviewsContainer = actionAskForReviewsContainer;
    this.actionContent = actionContent;
    this.actionContentContainer = actionContentContainer;
    this.actionMessages = actionMessages;
    this.actionMessagesContainer = actionMessagesContainer;
    this.actionMyBusiness = actionMyBusiness;
    this.actionMyBusinessContainer = actionMyBusinessContainer;
    this.actionMyReviews = actionMyReviews;
    this.actionMyReviewsContainer = actionMyReviewsContainer;
    this.actionPublisher = actionPublisher;
    this.actionPublisherContainer = actionPublisherContainer;
    this.actionSettingsBtn = actionSettingsBtn;
    this.actionSocialAccounts = actionSocialAccounts;
    this.actionSocialAccountsContainer = actionSocialAccountsContainer;
    this.actionTasks = actionTasks;
    this.actionTasksContainer = actionTasksContainer;
    this.headerLayout = headerLayout;
    this.imgMessagesWarning = imgMessagesWarning;
    this.imgMyReviewsWarning = imgMyReviewsWarning;
    this.imgPublisherWarning = imgPublisherWarning;
    this.imgSocialAccountsWarning = imgSocialAccountsWarning;
    this.imgTasksWarning = imgTasksWarning;
    this.tvName = tvName;
    this.tvNmlsId = tvNmlsId;
  }

  /**
   * Returns the same view instance on every call. The caller shows the layout by placing this
   * view, for example as the activity content.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no LayoutParams generated from a parent and
   * is not attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used in an addView call.
   * With attachToParent false, parent may be null or non-null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate LayoutParams for the root
    // without attaching it. inflate then returns the layout's own root rather than parent, and
    // that root is what bind casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching after inflation keeps root pointing at the layout's root view whichever way
    // attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout that lacks any required id fails here rather
    // than at a later field access.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids. The cast of rootView happens only
   * after all 25 lookups succeed, so a missing child is reported before a wrong root type is.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a null result breaks out, id still holds the id
    // that failed. For example, if only action_content is absent, the first two lookups pass, and
    // id equals R.id.action_content at the break.
    missingId: {
      // findChildViewById searches the subtree below rootView, not rootView itself. A view found
      // under the right id but of another class makes the assignment throw ClassCastException
      // instead of breaking out.
      id = R.id.action_ask_for_reviews;
      TextView actionAskForReviews = ViewBindings.findChildViewById(rootView, id);
      if (actionAskForReviews == null) {
        break missingId;
      }

      id = R.id.action_ask_for_reviews_container;
      LinearLayout actionAskForReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionAskForReviewsContainer == null) {
        break missingId;
      }

      id = R.id.action_content;
      TextView actionContent = ViewBindings.findChildViewById(rootView, id);
      if (actionContent == null) {
        break missingId;
      }

      id = R.id.action_content_container;
      LinearLayout actionContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContentContainer == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if several ids are absent, only the earliest one in
      // this sequence is named in the exception.
      id = R.id.action_messages;
      TextView actionMessages = ViewBindings.findChildViewById(rootView, id);
      if (actionMessages == null) {
        break missingId;
      }

      id = R.id.action_messages_container;
      LinearLayout actionMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionMessagesContainer == null) {
        break missingId;
      }

      id = R.id.action_my_business;
      TextView actionMyBusiness = ViewBindings.findChildViewById(rootView, id);
      if (actionMyBusiness == null) {
        break missingId;
      }

      id = R.id.action_my_business_container;
      LinearLayout actionMyBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionMyBusinessContainer == null) {
        break missingId;
      }

      id = R.id.action_my_reviews;
      TextView actionMyReviews = ViewBindings.findChildViewById(rootView, id);
      if (actionMyReviews == null) {
        break missingId;
      }

      id = R.id.action_my_reviews_container;
      LinearLayout actionMyReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionMyReviewsContainer == null) {
        break missingId;
      }

      id = R.id.action_publisher;
      TextView actionPublisher = ViewBindings.findChildViewById(rootView, id);
      if (actionPublisher == null) {
        break missingId;
      }

      id = R.id.action_publisher_container;
      LinearLayout actionPublisherContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionPublisherContainer == null) {
        break missingId;
      }

      id = R.id.action_settings_btn;
      ImageView actionSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSettingsBtn == null) {
        break missingId;
      }

      id = R.id.action_social_accounts;
      TextView actionSocialAccounts = ViewBindings.findChildViewById(rootView, id);
      if (actionSocialAccounts == null) {
        break missingId;
      }

      id = R.id.action_social_accounts_container;
      LinearLayout actionSocialAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionSocialAccountsContainer == null) {
        break missingId;
      }

      id = R.id.action_tasks;
      TextView actionTasks = ViewBindings.findChildViewById(rootView, id);
      if (actionTasks == null) {
        break missingId;
      }

      id = R.id.action_tasks_container;
      LinearLayout actionTasksContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionTasksContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.img_messages_warning;
      ImageView imgMessagesWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgMessagesWarning == null) {
        break missingId;
      }

      id = R.id.img_my_reviews_warning;
      ImageView imgMyReviewsWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgMyReviewsWarning == null) {
        break missingId;
      }

      id = R.id.img_publisher_warning;
      ImageView imgPublisherWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgPublisherWarning == null) {
        break missingId;
      }

      id = R.id.img_social_accounts_warning;
      ImageView imgSocialAccountsWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgSocialAccountsWarning == null) {
        break missingId;
      }

      id = R.id.img_tasks_warning;
      ImageView imgTasksWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgTasksWarning == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nmls_id;
      TextView tvNmlsId = ViewBindings.findChildViewById(rootView, id);
      if (tvNmlsId == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null. Any ClassCastException from
      // the cast to NestedScrollView comes after all the child checks.
      return new ActivityMainBinding((NestedScrollView) rootView, actionAskForReviews,
          actionAskForReviewsContainer, actionContent, actionContentContainer, actionMessages,
          actionMessagesContainer, actionMyBusiness, actionMyBusinessContainer, actionMyReviews,
          actionMyReviewsContainer, actionPublisher, actionPublisherContainer, actionSettingsBtn,
          actionSocialAccounts, actionSocialAccountsContainer, actionTasks, actionTasksContainer,
          headerLayout, imgMessagesWarning, imgMyReviewsWarning, imgPublisherWarning,
          imgSocialAccountsWarning, imgTasksWarning, tvName, tvNmlsId);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/entry form,
    // so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
