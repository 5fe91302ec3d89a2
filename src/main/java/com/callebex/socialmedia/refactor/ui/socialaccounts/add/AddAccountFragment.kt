/*
 * Shows the add-account screen, whose buttons each log an event and start one connect flow.
 * LinkedIn and Twitter call startLogin on the view model and then open the web-view destination.
 * Facebook, Google Business and YouTube go through base-class helpers, and the ready callbacks at
 * the end return to the previous screen. Instagram opens an instructions screen, and Other resets
 * the manual-link state before opening its own screen. Errors posted by the view model appear once
 * as a toast and are then cleared.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.AddAccountBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.SocialLinkCode

/**
 * Fragment for adding new social media accounts
 *
 */
class AddAccountFragment : BaseFragment<AddAccountViewModel>(AddAccountViewModel::class.java) {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var binding : AddAccountBinding? = null
    /**
     * Throws a NullPointerException outside the onCreateView to onDestroyView window, so call it
     * only from view-lifecycle code.
     */
    private fun getBinding(): AddAccountBinding { return binding!! }

    private fun observeMessages(){
        // Observing with viewLifecycleOwner ties the subscription to the current view, and it is
        // made again each time the view is recreated.
        viewModel.errorMessage.observe(viewLifecycleOwner){ msg -> showMessage(msg) }
    }
    private fun showMessage(msg:String){
        // An empty string means there is no error. Clearing sets the value back to "", which fires
        // this observer again, but the empty check ends that round. It also keeps a recreated view
        // from repeating an old message when LiveData redelivers its last value.
        if(msg.isNotEmpty()) {
            viewModel.clearError()
            showToast(msg)
        }
    }

    private fun setClickListeners(){
        getBinding().apply {
            connectGoogleMyBusiness.setOnClickListener { handleGoogleMyBusinessClick(it) }
            connectFacebook.setOnClickListener { handleFacebookClick(it) }
            connectLinkedIn.setOnClickListener { handleLinkedInClick(it) }
            connectTwitter.setOnClickListener { handleTwitterClick(it) }
            connectYoutube.setOnClickListener { handleYoutubeClick(it) }
            connectInstagram.setOnClickListener { handleInstagramClick(it) }
            addAccountOtherButton.setOnClickListener { handleOtherClick(it) }
        }
    }
    private fun handleGoogleMyBusinessClick(view: View) {
        connectGoogleBusiness()
    }

    private fun handleFacebookClick(view: View) {
        trackEvent("onConnectFacebookClick")
        facebookViewModel.initFacebookConnection()
    }

    private fun handleLinkedInClick(view: View) {
        trackEvent("onConnectLinkedInClick")
        // startLogin must run before the navigation, because AddAccountWebViewFragment throws in
        // onCreateView when its view model's selectedLinkType is null.
        viewModel.startLogin(SocialLinkCode.LI)
        findNavController().navigate(R.id.action_addAccounts_goto_addFromWebView)
    }

    private fun handleTwitterClick(view: View) {
        trackEvent("onConnectTwitterClick")
        viewModel.startLogin(SocialLinkCode.TW)
        findNavController().navigate(R.id.action_addAccounts_goto_addFromWebView)
    }

    private fun handleYoutubeClick(view: View) {
        trackEvent("onConnectYoutubeClick")
        connectYoutube()
    }

    private fun handleInstagramClick(view: View) {
        trackEvent("onConnectInstagramClick")
        findNavController().navigate(R.id.action_addAccounts_goto_instagramInstructions)
    }

    private fun handleOtherClick(view: View) {
        trackEvent("onConnectOtherClick")
        // Starts the other-account screen with no manual link, savingLink false, no saved link and
        // platform OT.
        viewModel.resetState()
        findNavController().navigate(R.id.action_addAccounts_goto_addOtherAccount)
    }

    private fun handleNavigationClick(view: View) {
        trackEvent("onNavigationClick")
        findNavController().navigateUp()
    }

    /**
     * Left empty because this screen shows only static buttons and has nothing to reload.
     */
    override fun reloadData() {
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.add_account))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { handleNavigationClick(it) }
        toolbarViewModel.clearAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = AddAccountBinding.inflate(inflater, container, false)
        // Listeners and the observer are set up after binding is assigned, because both go through
        // getBinding().
        setClickListeners()
        observeMessages()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    /**
     * Both ready callbacks return to the previous screen once the base class reports that the
     * connection flow is complete.
     */
    override fun onFacebookReady() {
        findNavController().navigateUp()
    }

    override fun onGoogleReady() {
        findNavController().navigateUp()
    }
}
