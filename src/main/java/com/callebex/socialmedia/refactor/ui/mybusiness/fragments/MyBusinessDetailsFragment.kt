/*
 * Shows the details of one business location: name, contact fields, address, categories, opening
 * date, weekly hours, special hours and a verification notice. The data comes from the shared view
 * model's locationResult pair. Its first element is bound into the views, and its second element,
 * the listing URL, decides in setupToolbar whether a menu action is offered. That menu opens a
 * listing dialog, whose onOpen callback launches a URL chooser. Each field is written only when
 * its value is non-null, so otherwise the layout's own text stays.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness.fragments

import app.locations.adapters.SpecialHoursAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModel
import com.callebex.socialmedia.refactor.ui.mybusiness.OpenListingDialog
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.locations.Location
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation
import app.ui.binding.BusinessDetailsBinding
import app.datetime.HoursFormatter
import app.utils.text.IntentUtils

class MyBusinessDetailsFragment :
    MyBusinessDetailsFragmentBase<MyBusinessViewModel>(MyBusinessViewModel::class.java),
    OpenListingDialog.OpenListener {


    private var _binding: BusinessDetailsBinding? = null
    /**
     * Used only by bindDayHours to turn a period's open and close times into the text added to a
     * day row.
     */
    private val dateHelper = HoursFormatter()

    private val binding: BusinessDetailsBinding
        get() = _binding!!

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.gmb_my_business_details))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK, View.OnClickListener {
            onNavigationClicked(it)
        })
        
        // Reads the current value once; if no pair has been set yet, the URL is null and the
        // action is cleared.
        val locationResult = viewModel.locationResult.getValue()
        val listingUrl = locationResult?.second
        
        // Three cases: a null or empty URL clears the action, and a valid URL sets the menu
        // action. A non-empty URL that fails isValidUrl changes neither, so whatever action was
        // set before is kept.
        if (listingUrl.isNullOrEmpty()) {
            // Hide MENU_DOTS when no listing URL exists
            toolbarViewModel.clearAction()
        } else if (URLUtil.isValidUrl(listingUrl)) {
            // Show MENU_DOTS only when a valid listing URL exists
            toolbarViewModel.setAction(ToolBarConstants.Action.MENU_DOTS, View.OnClickListener {
                onMenuClicked(listingUrl, it)
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BusinessDetailsBinding.inflate(inflater, container, false)

        // LiveData delivers the pair the board already set as soon as the view is started, so the
        // screen is bound again each time its view is created.
        viewModel.locationResult.observe(viewLifecycleOwner, ::onLocationLoaded)
        //Set click listeners
        binding.gmbDetailsNotVerifiedBtn.setOnClickListener {
            onLearnMoreClicked(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun reloadData() {
        
    }

    private fun onLearnMoreClicked(view: View){
        val url = "https://www.google.com/intl/en_US/business/"
        // Opens a fixed business information page through a chooser, whatever location is shown.
        IntentUtils.openUrlChooser(requireContext(), url)
    }
    
    private fun onNavigationClicked(view: View){
        logEvent("onNavigationClick")
        findNavController().navigateUp()
    }
    
    private fun onMenuClicked(listingUrl: String, view: View){
        showWebLinkDialog(listingUrl)
    }

    private fun onLocationLoaded(pair: Pair<MyBusinessLocation, String?>?) {
        // A null value is ignored, which leaves the layout as inflated.
        pair ?: return
        bindLocation(pair.first)
    }

    fun bindLocation(item: MyBusinessLocation) {
        val location = item.locationsData.location
        // The notice views are only made visible in this file; binding a verified location does
        // not change them.
        if (!location.isVerified()) {
            showUnverifiedFields()
        }

        val avatarUrl = item.locationsData.findAvatar()
        loadAvatar(avatarUrl)
        bindContactInfo(location.locationName,
            location.getPrimaryPhone(),
            location.getDescription(),
            location.getWebsiteUrl(),
            location.readableServiceAreas())

        // An empty readable address skips binding, so the address field keeps its layout text.
        if (location.readableAddress().length > 0) {
            bindAddress(location.readableAddress())
        }
        bindRegularHours(location.regularHours)
        // Special hours are bound only when both the container and its period list are non-null.
        location.specialHours?.specialHourPeriods?.let { bindSpecialHours(it) }

        location.primaryCategory?.displayName?.let { bindPrimaryCategory(it) }
        bindCategories(location.getAdditionalCategories())
        location.openInfo?.openingDate?.let { bindOpeningDate(it.toString()) }
    }

    /**
     * Null hours and a null period list both hide all seven day rows; otherwise each period fills
     * the row for its day.
     */
    private fun bindRegularHours(hours: Location.RegularHours?) {
        if (hours == null) {
            hideDayRows()
            return
        }
        val daySchedule = hours.periods
        if (daySchedule != null) {
            binding.gmbDetailsRegularHoursEmptyLabel.visibility = View.GONE
            for (period in daySchedule) {
                val day: TextView
                val dayHours: TextView
                // Periods with no day, or a day other than the seven upper-case names, are
                // skipped. Several periods for one day, such as two MONDAY periods, both reach the
                // Monday row.
                var openDay = period.openDay ?: continue

                when (openDay) {
                    "SUNDAY" -> {
                        day = binding.daySunday
                        dayHours = binding.daySundayValue
                    }
                    "MONDAY" -> {
                        day = binding.dayMonday
                        dayHours = binding.dayMondayValue
                    }
                    "TUESDAY" -> {
                        day = binding.dayTuesday
                        dayHours = binding.dayTuesdayValue
                    }
                    "WEDNESDAY" -> {
                        day = binding.dayWednesday
                        dayHours = binding.dayWednesdayValue
                    }
                    "THURSDAY" -> {
                        day = binding.dayThursday
                        dayHours = binding.dayThursdayValue
                    }
                    "FRIDAY" -> {
                        day = binding.dayFriday
                        dayHours = binding.dayFridayValue
                    }
                    "SATURDAY" -> {
                        day = binding.daySaturday
                        dayHours = binding.daySaturdayValue
                    }
                    else -> continue
                }

                bindDayHours(day, dayHours, period.openTime, period.closeTime)
            }
        } else {
            hideDayRows()
        }
    }

    private fun showUnverifiedFields(){
        binding.gmbDetailsNotVerifiedBtn.visibility = View.VISIBLE
        binding.gmbDetailsNotVerifiedArea.visibility = View.VISIBLE
        binding.gmbDetailsNotVerifiedDescription.visibility = View.VISIBLE
    }

    private fun loadAvatar(avatarUrl: String?) {
        avatarUrl ?: return

        Glide.with(binding.root.context).load(avatarUrl)
            .placeholder(R.drawable.ic_account)
            .circleCrop()
            .into(binding.avatar)
    }

    private fun bindContactInfo(name: String?,
                                phone: String?,
                                description: String?,
                                webLink: String?,
                                serviceArea: String?) {
        name?.let { binding.gmbDetailsLocationName.text = it }
        phone?.let { binding.gmbDetailsPhoneValue.text = it }
        description?.let { binding.gmbDetailsDescriptionValue.text = it }
        webLink?.let { binding.gmbDetailsWebsiteValue.text = it }
        serviceArea?.let { binding.gmbDetailsServiceAreaValue.text = it }
    }

    private fun bindAddress(address: String?) {
        address?.let { binding.gmbDetailsAddressValue.text = it }
    }

    private fun bindPrimaryCategory(category: String?) {
        category?.let { binding.gmbDetailsCategoryValue.text = it }
    }

    private fun bindCategories(category: String?) {
        category?.let { binding.gmbDetailsAdditionalCategoriesValue.text = it }
    }

    private fun bindOpeningDate(date: String?) {
        date?.let {  binding.gmbDetailsOpenInfoValue.text = it }
    }

    private fun bindDayHours(day: TextView, hours: TextView, openTime: String?, closeTime: String?) {
        // When both times are null the day's label and value views are hidden, but the formatter
        // still runs and its text is added to the hidden value view.
        if (openTime == null && closeTime == null) {
            day.visibility = View.GONE
            hours.visibility = View.GONE
        }
        val time = dateHelper.formatHours(requireContext(), openTime, closeTime)
        appendHours(time, hours)
    }

    private fun appendHours(hours: String, hoursTextView: TextView){
        // If the row's text equals the closed string, the hours replace it. Any other text,
        // including an earlier period's hours, has the hours appended through the
        // gmb_details_hours_append format.
        if(hoursTextView.text.toString() == getString(R.string.gmb_details_closed)){
            hoursTextView.text = hours
        } else {
            val text = getString(R.string.gmb_details_hours_append,hours)
            hoursTextView.append(text)
        }
    }

    private fun bindSpecialHours(hours: List<Location.SpecialHourPeriod>) {
        // Hides the special-hours area view and shows the list in its place, with a new adapter
        // over the given periods on each bind.
        binding.gmbDetailsSpecialHoursArea.visibility = View.GONE
        binding.gmbDetailsSpecialHours.visibility = View.VISIBLE
        binding.gmbDetailsSpecialHours.layoutManager = LinearLayoutManager(requireContext())
        binding.gmbDetailsSpecialHours.adapter = SpecialHoursAdapter(requireContext(), hours)
    }

    private fun hideDayRows() {
        binding.dayMonday.visibility = View.GONE
        binding.dayMondayValue.visibility = View.GONE

        binding.dayTuesday.visibility = View.GONE
        binding.dayTuesdayValue.visibility = View.GONE

        binding.dayWednesday.visibility = View.GONE
        binding.dayWednesdayValue.visibility = View.GONE

        binding.dayThursday.visibility = View.GONE
        binding.dayThursdayValue.visibility = View.GONE

        binding.dayFriday.visibility = View.GONE
        binding.dayFridayValue.visibility = View.GONE

        binding.daySaturday.visibility = View.GONE
        binding.daySaturdayValue.visibility = View.GONE

        binding.daySunday.visibility = View.GONE
        binding.daySundayValue.visibility = View.GONE
    }

    private fun showWebLinkDialog(link: String) {
        val instance = OpenListingDialog.newInstance(this, link)
        // Shown on the activity's fragment manager, with this fragment passed as the listener
        // whose onOpen receives the chosen URL.
        instance.show(requireActivity().supportFragmentManager, OpenListingDialog.getTag())
    }

    override fun onOpen(url: String?) {
        // A null URL from the dialog opens nothing.
        url?.let { IntentUtils.openUrlChooser(requireContext(), url) }
    }
}
