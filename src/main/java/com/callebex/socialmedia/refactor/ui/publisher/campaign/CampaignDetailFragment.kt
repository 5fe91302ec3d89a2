/*
 * Shows the campaign currently selected in CampaignViewModel and is the way into enrolling in it.
 * onCreateView inflates the binding and observes getSelectedCampaign, so bindCampaign runs for
 * each new value while the view exists. The binding is released in onDestroyView, so it may only
 * be read between those two calls. The enroll button updates the view model's link selection
 * before moving to the enrollment screen.
 */
package com.callebex.socialmedia.refactor.ui.publisher.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.datetime.HoursFormatter
import app.ui.binding.CampaignDetailsBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation
import com.callebex.socialmedia.server.response.Campaign

@AndroidEntryPoint
class CampaignDetailFragment : Hilt_CampaignDetailFragment<CampaignViewModel>(CampaignViewModel::class.java) {

    /**
     * Nullable backing field so the view hierarchy can be dropped in onDestroyView while the
     * fragment object lives on.
     */
    private var _binding: CampaignDetailsBinding? = null
    val dateHelper by lazy { HoursFormatter() }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: CampaignDetailsBinding
        get() = _binding!!

    override fun reloadData() {

    }

    override fun setupToolbar() {
        with(toolbarViewModel) {
            setTitle(resources.getString(R.string.campaign))
            setNavigation(Navigation.BACK) { handleNavigationClick(it) }
            clearAction()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CampaignDetailsBinding.inflate(inflater, container, false)
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed, so
        // bindCampaign never reads a cleared binding.
        viewModel.getSelectedCampaign().observe(viewLifecycleOwner) { bindCampaign(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindCampaign(campaign: Campaign) {
        with(binding) {
            // A startDate of zero or less counts as absent: startDate 0 shows only the end date,
            // while a positive start shows "start - end".
            dates.text = if (campaign.startDate > 0) {
                "${dateHelper.formatDate(campaign.startDate)} - ${dateHelper.formatDate(campaign.endDate)}"
            } else {
                dateHelper.formatDate(campaign.endDate)
            }
            name.text = campaign.name
            description.text = campaign.description


            // A null enrolledLinkIds counts as zero, which shows the enroll button.
            val enrolledLinkCount = campaign.enrolledLinkIds?.size ?: 0
            if (enrolledLinkCount > 0) {
                enrollButton.setBackgroundResource(R.drawable.login_white_button)
                enrollButtonImage.isVisible = false
                // The singular string is used only for exactly one link; two or more use the
                // plural.
                enrollButtonText.text = if (enrolledLinkCount == 1) {
                    getString(R.string.campaigns_enrolled_d_account, enrolledLinkCount)
                } else {
                    getString(R.string.campaigns_enrolled_d_accounts, enrolledLinkCount)
                }
                enrollButtonText.setTextColor(resources.getColor(R.color.accent, null))
            } else {
                enrollButton.setBackgroundResource(R.drawable.common_button)
                enrollButtonImage.isVisible = true
                enrollButtonText.text = getString(R.string.campaigns_enroll)
                enrollButtonText.setTextColor(resources.getColor(android.R.color.white, null))
            }

            // The listener is set in both branches, so the button responds whether or not links
            // are already enrolled.
            enrollButton.setOnClickListener { handleEnrollClick(it) }
        }
    }

    private fun handleEnrollClick(view: View) {
        // Enrollment only opens when the view model has an id available
        viewModel.getTpoId()?.toLong()?.let { tpoId ->
            logAction("onEnrollClick")
            // The selection is reset and links are requested before navigating.
            viewModel.resetSelectedLinks()
            viewModel.fetchLinksForEnrollmentSelection()
            findNavController().navigate(R.id.action_to_campaign_enrollment)
        }
    }

    private fun handleNavigationClick(view: View) {
        logAction("onNavigationClick")
        findNavController().navigateUp()
    }
}
