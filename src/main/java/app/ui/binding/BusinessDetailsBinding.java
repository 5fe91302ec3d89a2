/*
 * Holds typed references to the views of the fragment_my_business_details layout, whose root is a
 * ScrollView, so callers reach each widget through a field instead of repeated id lookups. inflate
 * builds the view tree from that layout, optionally adds it to a parent, and hands the root to
 * bind; bind can also be called directly on a root that was inflated elsewhere. bind looks up
 * every required child by id and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it passes all the found views to the private
 * constructor, which stores them in public final fields. After that the object never changes, and
 * getRoot returns the ScrollView under which every field was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, and bind refuses to build one
 * when any lookup fails, so no field of a live instance is ever null.
 */
public final class BusinessDetailsBinding {
  /**
   * Private so the root is reached only through getRoot; its ScrollView type is enforced solely by
   * the cast at the end of bind.
   */
  private final ScrollView rootView;

  public final ImageView avatar;

  /**
   * The fourteen day fields form seven pairs, one name view and one Value view per weekday, found
   * under day_<weekday> and day_<weekday>_value ids. They are ordered alphabetically, not by
   * weekday, so Friday comes first and Wednesday last.
   */
  public final TextView dayFriday;

  public final TextView dayFridayValue;

  public final TextView dayMonday;

  public final TextView dayMondayValue;

  public final TextView daySaturday;

  public final TextView daySaturdayValue;

  public final TextView daySunday;

  public final TextView daySundayValue;

  public final TextView dayThursday;

  public final TextView dayThursdayValue;

  public final TextView dayTuesday;

  public final TextView dayTuesdayValue;

  public final TextView dayWednesday;

  public final TextView dayWednesdayValue;

  /**
   * Most gmbDetails fields are Label and Value pairs of TextViews. Like every other field and
   * constructor parameter, they are sorted alphabetically by resource id, and bind looks them up
   * in that same order.
   */
  public final TextView gmbDetailsAdditionalCategoriesLabel;

  public final TextView gmbDetailsAdditionalCategoriesValue;

  public final TextView gmbDetailsAddressLabel;

  public final TextView gmbDetailsAddressValue;

  public final TextView gmbDetailsAttributesLabel;

  public final TextView gmbDetailsAttributesValue;

  public final TextView gmbDetailsCategoryLabel;

  public final TextView gmbDetailsCategoryValue;

  public final TextView gmbDetailsDescriptionLabel;

  public final TextView gmbDetailsDescriptionValue;

  public final TextView gmbDetailsLocationName;

  /**
   * Declared as plain View rather than a subclass, so bind stores it without a cast and any widget
   * type under this id is accepted.
   */
  public final View gmbDetailsNotVerifiedArea;

  public final Button gmbDetailsNotVerifiedBtn;

  public final TextView gmbDetailsNotVerifiedDescription;

  public final TextView gmbDetailsOpenInfoLabel;

  public final TextView gmbDetailsOpenInfoValue;

  public final TextView gmbDetailsPhoneLabel;

  public final TextView gmbDetailsPhoneValue;

  /**
   * bind casts the found view to FrameLayout, so a different widget type under this id fails with
   * ClassCastException rather than the missing-view error.
   */
  public final FrameLayout gmbDetailsRegularHoursArea;

  public final TextView gmbDetailsRegularHoursEmptyLabel;

  public final TextView gmbDetailsRegularHoursLabel;

  public final TextView gmbDetailsServiceAreaLabel;

  public final TextView gmbDetailsServiceAreaValue;

  public final TextView gmbDetailsServicesLabel;

  public final TextView gmbDetailsServicesValue;

  /**
   * The binding only stores this RecyclerView; nothing here sets its adapter or layout manager, so
   * that work falls to whoever uses the binding.
   */
  public final RecyclerView gmbDetailsSpecialHours;

  public final FrameLayout gmbDetailsSpecialHoursArea;

  public final TextView gmbDetailsSpecialHoursEmptyLabel;

  public final TextView gmbDetailsSpecialHoursLabel;

  public final TextView gmbDetailsWebsiteLabel;

  public final TextView gmbDetailsWebsiteValue;

  public final ImageView providerLogo;

  private BusinessDetailsBinding(@NonNull ScrollView rootView, @NonNull ImageView avatar,
      @NonNull TextView dayFriday, @NonNull TextView dayFridayValue, @NonNull TextView dayMonday,
      @NonNull TextView dayMondayValue, @NonNull TextView daySaturday,
      @NonNull TextView daySaturdayValue, @NonNull TextView daySunday,
      @NonNull TextView daySundayValue, @NonNull TextView dayThursday,
      @NonNull TextView dayThursdayValue, @NonNull TextView dayTuesday,
      @NonNull TextView dayTuesdayValue, @NonNull TextView dayWednesday,
      @NonNull TextView dayWednesdayValue, @NonNull TextView gmbDetailsAdditionalCategoriesLabel,
      @NonNull TextView gmbDetailsAdditionalCategoriesValue,
      @NonNull TextView gmbDetailsAddressLabel, @NonNull TextView gmbDetailsAddressValue,
      @NonNull TextView gmbDetailsAttributesLabel, @NonNull TextView gmbDetailsAttributesValue,
      @NonNull TextView gmbDetailsCategoryLabel, @NonNull TextView gmbDetailsCategoryValue,
      @NonNull TextView gmbDetailsDescriptionLabel, @NonNull TextView gmbDetailsDescriptionValue,
      @NonNull TextView gmbDetailsLocationName, @NonNull View gmbDetailsNotVerifiedArea,
      @NonNull Button gmbDetailsNotVerifiedBtn,
      @NonNull TextView gmbDetailsNotVerifiedDescription, @NonNull TextView gmbDetailsOpenInfoLabel,
      @NonNull TextView gmbDetailsOpenInfoValue, @NonNull TextView gmbDetailsPhoneLabel,
      @NonNull TextView gmbDetailsPhoneValue, @NonNull FrameLayout gmbDetailsRegularHoursArea,
      @NonNull TextView gmbDetailsRegularHoursEmptyLabel,
      @NonNull TextView gmbDetailsRegularHoursLabel,
      @NonNull TextView gmbDetailsServiceAreaLabel, @NonNull TextView gmbDetailsServiceAreaValue,
      @NonNull TextView gmbDetailsServicesLabel, @NonNull TextView gmbDetailsServicesValue,
      @NonNull RecyclerView gmbDetailsSpecialHours,
      @NonNull FrameLayout gmbDetailsSpecialHoursArea,
      @NonNull TextView gmbDetailsSpecialHoursEmptyLabel,
      @NonNull TextView gmbDetailsSpecialHoursLabel, @NonNull TextView gmbDetailsWebsiteLabel,
      @NonNull TextView gmbDetailsWebsiteValue, @NonNull ImageView providerLogo) {
    // Each parameter maps one-to-one to a field. Adding a view therefore takes a field, a
    // parameter, an assignment here, and both a lookup and a matching argument in bind.
    this.rootView = rootView;
    this.avatar = avatar;
    this.dayFriday = dayFriday;
    this.dayFridayValue = dayFridayValue;
    this.dayMonday = dayMonday;
    this.dayMondayValue = dayMondayValue;
    this.daySaturday = daySaturday;
    this.daySaturdayValue = daySaturdayValue;
    this.daySunday = daySunday;
    this.daySundayValue = daySundayValue;
    this.dayThursday = dayThursday;
    this.dayThursdayValue = dayThursdayValue;
    this.dayTuesday = dayTuesday;
    this.dayTuesdayValue = dayTuesdayValue;
    this.dayWednesday = dayWednesday;
    this.dayWednesdayValue = dayWednesdayValue;
    this.gmbDetailsAdditionalCategoriesLabel = gmbDetailsAdditionalCategoriesLabel;
    this.gmbDetailsAdditionalCategoriesValue = gmbDetailsAdditionalCategoriesValue;
    this.gmbDetailsAddressLabel = gmbDetailsAddressLabel;
    this.gmbDetailsAddressValue = gmbDetailsAddressValue;
    this.gmbDetailsAttributesLabel = gmbDetailsAttributesLabel;
    this.gmbDetailsAttributesValue = gmbDetailsAttributesValue;
    this.gmbDetailsCategoryLabel = gmbDetailsCategoryLabel;
    this.gmbDetailsCategoryValue = gmbDetailsCategoryValue;
    this.gmbDetailsDescriptionLabel = gmbDetailsDescriptionLabel;
    this.gmbDetailsDescriptionValue = gmbDetailsDescriptionValue;
    this.gmbDetailsLocationName = gmbDetailsLocationName;
    this.gmbDetailsNotVerifiedArea = gmbDetailsNotVerifiedArea;
    this.gmbDetailsNotVerifiedBtn = gmbDetailsNotVerifiedBtn;
    this.gmbDetailsNotVerifiedDescription = gmbDetailsNotVerifiedDescription;
    this.gmbDetailsOpenInfoLabel = gmbDetailsOpenInfoLabel;
    this.gmbDetailsOpenInfoValue = gmbDetailsOpenInfoValue;
    this.gmbDetailsPhoneLabel = gmbDetailsPhoneLabel;
    this.gmbDetailsPhoneValue = gmbDetailsPhoneValue;
    this.gmbDetailsRegularHoursArea = gmbDetailsRegularHoursArea;
    this.gmbDetailsRegularHoursEmptyLabel = gmbDetailsRegularHoursEmptyLabel;
    this.gmbDetailsRegularHoursLabel = gmbDetailsRegularHoursLabel;
    this.gmbDetailsServiceAreaLabel = gmbDetailsServiceAreaLabel;
    this.gmbDetailsServiceAreaValue = gmbDetailsServiceAreaValue;
    this.gmbDetailsServicesLabel = gmbDetailsServicesLabel;
    this.gmbDetailsServicesValue = gmbDetailsServicesValue;
    this.gmbDetailsSpecialHours = gmbDetailsSpecialHours;
    this.gmbDetailsSpecialHoursArea = gmbDetailsSpecialHoursArea;
    this.gmbDetailsSpecialHoursEmptyLabel = gmbDetailsSpecialHoursEmptyLabel;
    this.gmbDetailsSpecialHoursLabel = gmbDetailsSpecialHoursLabel;
    this.gmbDetailsWebsiteLabel = gmbDetailsWebsiteLabel;
    this.gmbDetailsWebsiteValue = gmbDetailsWebsiteValue;
    this.providerLogo = providerLogo;
  }

  /**
   * Returns the same ScrollView object that was passed to bind, on every call.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. With attachToParent false, parent may be null and the root is returned unattached.
   */
  @NonNull
  public static BusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent. A non-null parent is still used to build the layout params declared in the
    // XML.
    View root = inflater.inflate(R.layout.fragment_my_business_details, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind always receives the layout root itself, never the
      // parent.
      parent.addView(root);
    }
    // A layout that has lost a required id therefore fails here, at inflation time, instead of
    // later when a field would be used.
    return bind(root);
  }

  @NonNull
  public static BusinessDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Each break jumps straight past the return, carrying the last id assigned. The locals
    // declared inside go out of scope at the closing brace, so no partly built set of views
    // escapes the block.
    missingId: {
      // Lookups run in alphabetical order of resource name. For example, if both day_friday and
      // day_monday were absent, the day_friday check would break first, so the message would name
      // day_friday and day_monday would never be searched.
      id = R.id.avatar;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view has
      // the id. Casting null is allowed, so the null test after each cast is the one that decides;
      // a view of the wrong type under the id throws ClassCastException instead.
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.day_friday;
      TextView dayFriday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayFriday == null) {
        break missingId;
      }

      id = R.id.day_friday_value;
      TextView dayFridayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayFridayValue == null) {
        break missingId;
      }

      id = R.id.day_monday;
      TextView dayMonday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayMonday == null) {
        break missingId;
      }

      id = R.id.day_monday_value;
      TextView dayMondayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayMondayValue == null) {
        break missingId;
      }

      id = R.id.day_saturday;
      TextView daySaturday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daySaturday == null) {
        break missingId;
      }

      id = R.id.day_saturday_value;
      TextView daySaturdayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daySaturdayValue == null) {
        break missingId;
      }

      id = R.id.day_sunday;
      TextView daySunday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daySunday == null) {
        break missingId;
      }

      id = R.id.day_sunday_value;
      TextView daySundayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daySundayValue == null) {
        break missingId;
      }

      id = R.id.day_thursday;
      TextView dayThursday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayThursday == null) {
        break missingId;
      }

      id = R.id.day_thursday_value;
      TextView dayThursdayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayThursdayValue == null) {
        break missingId;
      }

      id = R.id.day_tuesday;
      TextView dayTuesday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayTuesday == null) {
        break missingId;
      }

      id = R.id.day_tuesday_value;
      TextView dayTuesdayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayTuesdayValue == null) {
        break missingId;
      }

      id = R.id.day_wednesday;
      TextView dayWednesday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayWednesday == null) {
        break missingId;
      }

      id = R.id.day_wednesday_value;
      TextView dayWednesdayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayWednesdayValue == null) {
        break missingId;
      }

      // From here the gmb_details ids follow, still in alphabetical order, so the label lookup of
      // each pair always runs just before its value lookup.
      id = R.id.gmb_details_additional_categories_label;
      TextView gmbDetailsAdditionalCategoriesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsAdditionalCategoriesLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_additional_categories_value;
      TextView gmbDetailsAdditionalCategoriesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsAdditionalCategoriesValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_address_label;
      TextView gmbDetailsAddressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsAddressLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_address_value;
      TextView gmbDetailsAddressValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsAddressValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_attributes_label;
      TextView gmbDetailsAttributesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsAttributesLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_attributes_value;
      TextView gmbDetailsAttributesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsAttributesValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_category_label;
      TextView gmbDetailsCategoryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsCategoryLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_category_value;
      TextView gmbDetailsCategoryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsCategoryValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_description_label;
      TextView gmbDetailsDescriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_description_value;
      TextView gmbDetailsDescriptionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsDescriptionValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_location_name;
      TextView gmbDetailsLocationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsLocationName == null) {
        break missingId;
      }

      id = R.id.gmb_details_not_verified_area;
      // No cast, since the field type is View; this lookup can fail only by returning null.
      View gmbDetailsNotVerifiedArea = ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsNotVerifiedArea == null) {
        break missingId;
      }

      id = R.id.gmb_details_not_verified_btn;
      Button gmbDetailsNotVerifiedBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsNotVerifiedBtn == null) {
        break missingId;
      }

      id = R.id.gmb_details_not_verified_description;
      TextView gmbDetailsNotVerifiedDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsNotVerifiedDescription == null) {
        break missingId;
      }

      id = R.id.gmb_details_open_info_label;
      TextView gmbDetailsOpenInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsOpenInfoLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_open_info_value;
      TextView gmbDetailsOpenInfoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsOpenInfoValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_phone_label;
      TextView gmbDetailsPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsPhoneLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_phone_value;
      TextView gmbDetailsPhoneValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsPhoneValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_regular_hours_area;
      FrameLayout gmbDetailsRegularHoursArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsRegularHoursArea == null) {
        break missingId;
      }

      id = R.id.gmb_details_regular_hours_empty_label;
      TextView gmbDetailsRegularHoursEmptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsRegularHoursEmptyLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_regular_hours_label;
      TextView gmbDetailsRegularHoursLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsRegularHoursLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_service_area_label;
      TextView gmbDetailsServiceAreaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsServiceAreaLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_service_area_value;
      TextView gmbDetailsServiceAreaValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsServiceAreaValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_services_label;
      TextView gmbDetailsServicesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsServicesLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_services_value;
      TextView gmbDetailsServicesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsServicesValue == null) {
        break missingId;
      }

      id = R.id.gmb_details_special_hours;
      // The RecyclerView is found and checked like every other child.
      RecyclerView gmbDetailsSpecialHours = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsSpecialHours == null) {
        break missingId;
      }

      id = R.id.gmb_details_special_hours_area;
      FrameLayout gmbDetailsSpecialHoursArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsSpecialHoursArea == null) {
        break missingId;
      }

      id = R.id.gmb_details_special_hours_empty_label;
      TextView gmbDetailsSpecialHoursEmptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsSpecialHoursEmptyLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_special_hours_label;
      TextView gmbDetailsSpecialHoursLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsSpecialHoursLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_website_label;
      TextView gmbDetailsWebsiteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsWebsiteLabel == null) {
        break missingId;
      }

      id = R.id.gmb_details_website_value;
      TextView gmbDetailsWebsiteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmbDetailsWebsiteValue == null) {
        break missingId;
      }

      // This is the last of the 47 child lookups; control reaches the return only after every one
      // of them has succeeded.
      id = R.id.provider_logo;
      ImageView providerLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most are TextView, so
      // swapping two of them would still compile and silently bind the wrong widgets. The cast of
      // rootView here is the only check on the root's type, and it runs after all lookups.
      return new BusinessDetailsBinding((ScrollView) rootView, avatar, dayFriday, dayFridayValue,
          dayMonday, dayMondayValue, daySaturday, daySaturdayValue, daySunday, daySundayValue,
          dayThursday, dayThursdayValue, dayTuesday, dayTuesdayValue, dayWednesday,
          dayWednesdayValue, gmbDetailsAdditionalCategoriesLabel, gmbDetailsAdditionalCategoriesValue,
          gmbDetailsAddressLabel, gmbDetailsAddressValue, gmbDetailsAttributesLabel,
          gmbDetailsAttributesValue, gmbDetailsCategoryLabel, gmbDetailsCategoryValue,
          gmbDetailsDescriptionLabel, gmbDetailsDescriptionValue, gmbDetailsLocationName,
          gmbDetailsNotVerifiedArea, gmbDetailsNotVerifiedBtn, gmbDetailsNotVerifiedDescription,
          gmbDetailsOpenInfoLabel, gmbDetailsOpenInfoValue, gmbDetailsPhoneLabel,
          gmbDetailsPhoneValue, gmbDetailsRegularHoursArea, gmbDetailsRegularHoursEmptyLabel,
          gmbDetailsRegularHoursLabel, gmbDetailsServiceAreaLabel, gmbDetailsServiceAreaValue,
          gmbDetailsServicesLabel, gmbDetailsServicesValue, gmbDetailsSpecialHours,
          gmbDetailsSpecialHoursArea, gmbDetailsSpecialHoursEmptyLabel,
          gmbDetailsSpecialHoursLabel, gmbDetailsWebsiteLabel, gmbDetailsWebsiteValue, providerLogo);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // that integer into the full package:type/entry name, so a missing provider_logo is reported
    // by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here guarantees that no binding holding a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
