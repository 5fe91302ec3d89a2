/*
 * Lets the user add a social account either by typing a link or by starting a platform-specific
 * connection. Each change to the link field goes to AddAccountViewModel.updateLinkPlatform. The
 * view model's manualLinkPlatformType then decides which single platform row stays visible. The
 * toolbar save action calls saveManualLink, savingLink locks the field while saving, and a
 * non-null socialLink closes the screen. Platform buttons either call connection helpers, some of
 * which finish through onFacebookReady or onGoogleReady, or call startLogin and then navigate to
 * another screen. All observers are bound to viewLifecycleOwner, so they stop when the view and
 * its binding are gone.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.AddOtherAccountBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink

class AddOtherAccountFragment : BaseViewModelFragment<AddAccountViewModel>(AddAccountViewModel::class.java) {

    private var binding: AddOtherAccountBinding? = null
    /**
     * Throws IllegalStateException outside the onCreateView to onDestroyView window.
     */
    private fun getBinding() = checkNotNull(binding)

    /**
     * Called before any single row is shown, so at most one platform row is visible after
     * onLinkCodeChanged runs.
     */
    private fun hideAllOptions() {
        setFacebookVisible(false)
        setGoogleVisible(false)
        setInstagramVisible(false)
        setTwitterVisible(false)
        setYoutubeVisible(false)
        setLinkedInVisible(false)
    }

    private fun onSavingLinkChanged(saving: Boolean) {
        // While the observed savingLink value is true, the save action is hidden and the link field
        // is disabled; false shows the action and enables the field again.
        if (saving) toolbarViewModel.setActionVisible(false)
        else toolbarViewModel.setActionVisible(true)
        getBinding().linkInput.isEnabled = !saving
    }

    /**
     * A null value is ignored, so only a non-null saved link closes the screen.
     */
    private fun onLinkSaved(link: SocialLink?) {
        if (link == null) return
        findNavController().navigateUp()
    }

    private fun onLinkCodeChanged(code: SocialLinkCode?) {
        // A known code shows its own option alone; null or any other code hides all six.
        hideAllOptions()
        // For example, a code of FB first hides every row, then shows only the facebook icon,
        // button and text. Changing the typed link so the code becomes LI swaps that row for the
        // linkedIn one.
        when (code) {
            SocialLinkCode.GMB -> setGoogleVisible(true)
            SocialLinkCode.FB -> setFacebookVisible(true)
            SocialLinkCode.LI -> setLinkedInVisible(true)
            SocialLinkCode.TW -> setTwitterVisible(true)
            SocialLinkCode.YT -> setYoutubeVisible(true)
            SocialLinkCode.IG -> setInstagramVisible(true)
            else -> {}
        }
    }

    /**
     * Runs on every onCreateView because each inflate creates fresh button views with no
     * listeners.
     */
    private fun bindClickListeners() {
        getBinding().facebookButton.setOnClickListener { onFacebookClick(it) }
        getBinding().instagramButton.setOnClickListener { onInstagramClick(it) }
        getBinding().twitterButton.setOnClickListener { onTwitterClick(it) }
        getBinding().youtubeButton.setOnClickListener { onYoutubeClick(it) }
        getBinding().googleButton.setOnClickListener { onGoogleClick(it) }
        getBinding().linkedInButton.setOnClickListener { onLinkedInClick(it) }
    }

    private fun onFacebookClick(view: View?) {
        // Nothing here navigates away; this fragment leaves the screen in onFacebookReady.
        facebookViewModel.initFacebookConnection()
    }

    private fun onInstagramClick(view: View?) {
        // Instagram has no direct connection here; the button only opens the instructions screen.
        findNavController().navigate(R.id.action_addOtherAccount_goto_instagramInstructions)
    }

    private fun onTwitterClick(view: View?) {
        // startLogin is given the code before navigating to the web-view screen, in the same order
        // as onLinkedInClick.
        viewModel.startLogin(SocialLinkCode.TW)
        findNavController().navigate(R.id.action_addOtherAccount_goto_addFromWebView)
    }

    private fun onYoutubeClick(view: View?) {
        // Like onGoogleClick, this leaves through a helper; onGoogleReady navigates up.
        connectYoutube()
    }

    private fun onGoogleClick(view: View?) {
        connectGoogleBusiness()
    }

    private fun onLinkedInClick(view: View?) {
        viewModel.startLogin(SocialLinkCode.LI)
        findNavController().navigate(R.id.action_addOtherAccount_goto_addFromWebView)

    }

    /**
     * The button's visibility serves as the row state: icon, button and text change together, and
     * only when the button is not already in the requested state. For example, visible=true while
     * the button is GONE shows all three, and a second visible=true does nothing. If the button
     * were INVISIBLE, visible=false would leave the row unchanged.
     */
    private fun setFacebookVisible(visible: Boolean) {
        val binding = getBinding()
        if (visible && binding.facebookButton.visibility != View.VISIBLE) {
            binding.facebookIcon.visibility = View.VISIBLE
            binding.facebookButton.visibility = View.VISIBLE
            binding.facebookText.visibility = View.VISIBLE
        } else if (!visible && binding.facebookButton.visibility == View.VISIBLE) {
            binding.facebookIcon.visibility = View.GONE
            binding.facebookButton.visibility = View.GONE
            binding.facebookText.visibility = View.GONE
        }
    }

    /**
     * Same pattern as setFacebookVisible, applied to the google icon, button and text.
     */
    private fun setGoogleVisible(visible: Boolean) {
        val binding = getBinding()
        if (visible && binding.googleButton.visibility != View.VISIBLE) {
            binding.googleIcon.visibility = View.VISIBLE
            binding.googleButton.visibility = View.VISIBLE
            binding.googleText.visibility = View.VISIBLE
        } else if (!visible && binding.googleButton.visibility == View.VISIBLE) {
            binding.googleIcon.visibility = View.GONE
            binding.googleButton.visibility = View.GONE
            binding.googleText.visibility = View.GONE
        }
    }

    /**
     * Same pattern as setFacebookVisible, applied to the instagram row.
     */
    private fun setInstagramVisible(visible: Boolean) {
        val binding = getBinding()
        if (visible && binding.instagramButton.visibility != View.VISIBLE) {
            binding.instagramIcon.visibility = View.VISIBLE
            binding.instagramButton.visibility = View.VISIBLE
            binding.instagramText.visibility = View.VISIBLE
        } else if (!visible && binding.instagramButton.visibility == View.VISIBLE) {
            binding.instagramIcon.visibility = View.GONE
            binding.instagramButton.visibility = View.GONE
            binding.instagramText.visibility = View.GONE
        }
    }

    /**
     * Same pattern as setFacebookVisible, applied to the linkedIn row.
     */
    private fun setLinkedInVisible(visible: Boolean) {
        val binding = getBinding()
        if (visible && binding.linkedInButton.visibility != View.VISIBLE) {
            binding.linkedInIcon.visibility = View.VISIBLE
            binding.linkedInButton.visibility = View.VISIBLE
            binding.linkedInText.visibility = View.VISIBLE
        } else if (!visible && binding.linkedInButton.visibility == View.VISIBLE) {
            binding.linkedInIcon.visibility = View.GONE
            binding.linkedInButton.visibility = View.GONE
            binding.linkedInText.visibility = View.GONE
        }
    }

    /**
     * Same pattern as setFacebookVisible, applied to the twitter row.
     */
    private fun setTwitterVisible(visible: Boolean) {
        val binding = getBinding()
        if (visible && binding.twitterButton.visibility != View.VISIBLE) {
            binding.twitterIcon.visibility = View.VISIBLE
            binding.twitterButton.visibility = View.VISIBLE
            binding.twitterText.visibility = View.VISIBLE
        } else if (!visible && binding.twitterButton.visibility == View.VISIBLE) {
            binding.twitterIcon.visibility = View.GONE
            binding.twitterButton.visibility = View.GONE
            binding.twitterText.visibility = View.GONE
        }
    }

    /**
     * Same pattern as setFacebookVisible, applied to the youtube row.
     */
    private fun setYoutubeVisible(visible: Boolean) {
        val binding = getBinding()
        if (visible && binding.youtubeButton.visibility != View.VISIBLE) {
            binding.youtubeIcon.visibility = View.VISIBLE
            binding.youtubeButton.visibility = View.VISIBLE
            binding.youtubeText.visibility = View.VISIBLE
        } else if (!visible && binding.youtubeButton.visibility == View.VISIBLE) {
            binding.youtubeIcon.visibility = View.GONE
            binding.youtubeButton.visibility = View.GONE
            binding.youtubeText.visibility = View.GONE
        }
    }

    private fun onNavigationClick(view: View) {
        logEvent("onNavigationClick")
        // Handle navigation back action
        findNavController().navigateUp()
    }

    private fun onTextSaveClick(view: View) {
        // The result is not returned here; it arrives through savingLink, socialLink and
        // errorMessage, which are observed in onCreateView.
        viewModel.saveManualLink()
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.add_account))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { view ->
            onNavigationClick(view) // Handle navigation back click
        }
        // The text-save action stores the manually entered link; its visibility is switched by the
        // text watcher and by savingLink.
        toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_SAVE) { view ->
            onTextSaveClick(view)
        }
    }

    override fun reloadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AddOtherAccountBinding.inflate(inflater, container, false)

        bindClickListeners()
        // Only onTextChanged acts, and it runs on every edit. Empty text shows errorText, resets
        // the platform and hides save. Any other text hides the error, sends the full text to
        // updateLinkPlatform and shows save. For example, deleting the last character hides the
        // save action and, through manualLinkPlatformType, can hide the platform row.
        getBinding().linkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val text = s.toString()
                if (text.isEmpty()) {
                    getBinding().errorText.visibility = View.VISIBLE
                    viewModel.resetManualLinkPlatform()
                    toolbarViewModel.setActionVisible(false)
                } else {
                    getBinding().errorText.visibility = View.GONE
                    viewModel.updateLinkPlatform(text)
                    toolbarViewModel.setActionVisible(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Observe view model state
        viewModel.savingLink.observe(viewLifecycleOwner, this::onSavingLinkChanged)
        // Any non-null emission, not just one caused by this screen's save, navigates up through
        // onLinkSaved.
        viewModel.socialLink.observe(viewLifecycleOwner, this::onLinkSaved)
        // Drives the single visible platform row from the platform the view model derives from the
        // typed text.
        viewModel.manualLinkPlatformType.observe(viewLifecycleOwner, this::onLinkCodeChanged)
        // Save's messages (empty link, failed save) show here, where the link is entered.
        viewModel.errorMessage.observe(viewLifecycleOwner) { if (it.isNotEmpty()) { viewModel.clearError(); showToast(it) } }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view; any getBinding call
        // after this throws.
        binding = null
    }

    /**
     * Once the Facebook connection reports ready, this returns to the previous screen instead of
     * staying on the add screen.
     */
    override fun onFacebookReady() {
        findNavController().navigateUp()
    }

    /**
     * Google readiness ends this screen the same way as Facebook readiness does.
     */
    override fun onGoogleReady() {
        findNavController().navigateUp()
    }
}
