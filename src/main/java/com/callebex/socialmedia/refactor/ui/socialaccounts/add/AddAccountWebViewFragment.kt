/*
 * Hosts the WebView for login flows started by startLogin. onCreateView requires selectedLinkType
 * to be set, configures the WebView, then loads each non-empty urlToLoad with a MOBILE-VERSION
 * header. shouldOverrideUrlLoading shows progress on each navigation and sets loginDetected when
 * it sees a success callback. onPageFinished dismisses progress and decides whether to leave. On
 * success it navigates up and refreshes the activity-scoped SocialWizardViewModel; on denial or
 * cancellation it shows a toast and navigates up.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentWebViewBinding
import app.utils.text.ProgressHelper
import timber.log.Timber
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.data.MobileVersionInterceptor
import com.callebex.socialmedia.server.enums.SocialLinkCode

class AddAccountWebViewFragment : BaseWebViewFragment<AddAccountViewModel>(AddAccountViewModel::class.java){
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var binding : FragmentWebViewBinding? = null
    /**
     * Throws if read outside the view's lifetime.
     */
    private val getBinding get() = binding!!
    /**
     * Written in shouldOverrideUrlLoading and read in onPageFinished. Nothing in this class sets
     * it back to false.
     */
    private var loginDetected = false
    /**
     * Lazy because requireContext needs an attached fragment; the helper is built on first use.
     */
    private val progressHelper by lazy { ProgressHelper(requireContext()) }
    /**
     * Scoped to the activity, so refreshData reaches the instance shared by that activity's other
     * screens.
     */
    val socialWizardViewModel : SocialWizardViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[SocialWizardViewModel::class.java]
    }

    private fun dismissProgress() {
        if(progressHelper.isShowing) progressHelper.dismiss()
    }
    private fun showProgress() {
        // The isShowing guard keeps redirect chains from stacking dialogs. A failure to show is
        // logged rather than thrown.
        if(!progressHelper.isShowing) {
            try{
                progressHelper.showMessageRes(R.string.app_loading, false, null)
            }catch(e : Exception){ Timber.e(e,"Cannot display progress dialog")}
        }
    }
    // Toolbar Related methods
    private fun handleBackClick(view: View) {
        trackEvent("onNavigationClick")
        findNavController().navigateUp()
    }
    override fun reloadData() {
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.add_account))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { handleBackClick(it) }
        toolbarViewModel.clearAction()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // Fails before any WebView setup when no link type was chosen.
        val linkType = viewModel.selectedLinkType ?: throw IllegalStateException("You must provide SocialCode to ViewModel before launching this fragment")
        showProgress()
        val webView = getBinding.webView
        webView.apply {
            requestFocus(View.FOCUS_DOWN)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            settings.setJavaScriptEnabled(true)
            // Only GMB and YT replace the WebView's default user agent with a desktop-browser
            // string.
            if(listOf(SocialLinkCode.GMB,SocialLinkCode.YT).contains(linkType)){
                settings.userAgentString = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.14; rv:66.0) Gecko/20100101 Firefox/66.0"
            }
            webViewClient = object : WebViewClient(){
                override fun onPageFinished(view: WebView, url: String) {
                    Timber.d("Page Finished Loading: %s", url)
                    dismissProgress()
                    // Branches are tested in order and the first match wins. For example, a URL
                    // with "access_denied" and loginDetected false shows "Access Denied". A page
                    // matching no branch leaves the user in the WebView.
                    when {
                        loginDetected->{
                            showToast("Login Successful")
                            Timber.d(linkType.toString() + " Login Successful")
                            // Halts any load still in progress before leaving the screen.
                            stopLoading()
                            findNavController().navigateUp()
                            socialWizardViewModel.refreshData()
                        }
                        url.contains("access_denied")->{
                            showToast("Access Denied")
                            findNavController().navigateUp()
                        }
                        // YouTube success is recognized from the URL alone, without loginDetected.
                        url.contains("youtube") && url.contains("code=")->{
                            findNavController().navigateUp()
                            socialWizardViewModel.refreshData()
                        }
                        // The GMB branch needs "code=4", the business.manage scope path and a link
                        // type flagged isGoogleMyBusiness, all together.
                        url.contains("code=4") && url.contains("auth/business.manage") && linkType.isGoogleMyBusiness ->{
                            findNavController().navigateUp()
                            socialWizardViewModel.refreshData()
                        }
                        (url.contains("user_cancelled_login") ||
                                url.contains("authorization-cancel") ||
                                url.contains("connect/twitter?denied=") ||
                                url.contains("play.google.com") ||
                                url.contains("connect/linkedin#!")) -> {
                            // Reached when any of the five cancellation markers is in the URL and
                            // no earlier branch matched.
                            showToast("Login Cancelled")
                            findNavController().navigateUp()
                        }
                    }
                }
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Errors are only logged, so the progress dialog stays up until a later
                    // onPageFinished.
                    Timber.tag("WebView").e("Error: %s",error)
                }
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    showProgress()
                    val url = request.url.toString()
                    Timber.d("Loading URL: %s", url)
                    // LinkedIn success comes from the view model's URL check, and Twitter success
                    // from an oauth_token callback URL.
                    if (viewModel.isLinkedInCallback(url) || url.contains("connect/twitter?oauth_token=")) {
                        loginDetected = true
                    }
                    // Returning false lets the WebView load every URL itself; this hook only
                    // watches.
                    return false
                }
            }
        }
        // The initial "" is skipped, so nothing loads until startLogin publishes a URL. A
        // recreated view receives the last value again and reloads it.
        viewModel.urlToLoad.observe(viewLifecycleOwner){ url->
            url.takeIf{it.isNotEmpty()}?.let {
                val additionalHeaders = mutableMapOf<String,String>()
                // The header is attached to this loadUrl request.
                additionalHeaders["MOBILE-VERSION"] =
                    MobileVersionInterceptor.getMobileVersion()
                webView.loadUrl(url,additionalHeaders)
            }
        }
        return getBinding.root
    }
}
