/*
 * A wizard screen that lists social platforms with their link statuses, lets the user start
 * connecting each one, and enables a continue button once any platform has a usable status. Two
 * flows from the shared wizard view model drive it: networkSelectionFlow feeds viewStateHandler,
 * which refreshes the adapter and the button, and connectionFlow feeds dataHandler, which routes
 * each connection attempt by platform. Activity result launchers registered in onCreate give each
 * platform its own result callback. That callback reports success to the view model or shows a
 * snackbar. The view binding exists only between onCreateView and onDestroyView, so every path
 * that touches it must run inside that window.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SocialNetworkConnectionBinding
import androidx.activity.result.contract.ActivityResultContracts
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModel
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.ConnectionState
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialMediaPlatforms
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.enums.SocialLinkStatus
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class SocialNetworkConnectionFragment : HiltSocialConnectionFragment<SocialWizardViewModel>(SocialWizardViewModel::class.java) {

    private var _binding: SocialNetworkConnectionBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, since
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Filled once per fragment instance by registerActivityLaunchers, with one launcher per
     * platform key.
     */
    private val activityLaunchers = HashMap<SocialMediaPlatforms, ActivityResultLauncher<Intent>>()
    /**
     * A single StartActivityForResult contract is shared by every registration; each callback
     * receives an ActivityResult whose resultCode the on*Result handlers check.
     */
    private val launchContract = ActivityResultContracts.StartActivityForResult()

    /**
     * Must be assigned before onViewCreated runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SocialConnectionAdapter

    /**
     * The AddAccountViewModel is fetched with the activity as its owner, so every fragment of the
     * same activity gets the same instance instead of one scoped to this fragment.
     */
    private val launchLoginHandler: (SocialMediaPlatforms) -> Unit = launchLogin@{ platform ->
        val addAccountModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(AddAccountViewModel::class.java)

        // Instagram and any platform not listed navigate to their own screens and return early
        // without starting a login. Example: Twitter maps to SocialLinkCode.TW, then
        // startLogin(TW) runs and the web view activity opens.
        val code = when(platform) {
            SocialMediaPlatforms.Twitter -> SocialLinkCode.TW
            SocialMediaPlatforms.Instagram -> {
                findNavController().navigate(R.id.action_socialNetworkConnectionFragment_to_addInstagramInstructionsFragment)
                return@launchLogin
            }
            SocialMediaPlatforms.Youtube -> SocialLinkCode.YT
            SocialMediaPlatforms.LinkedIn -> SocialLinkCode.LI
            else -> {
                findNavController().navigate(R.id.action_socialNetworkConnectionFragment_to_addOtherAccountFragment)
                return@launchLogin
            }
        }

        addAccountModel.startLogin(code)
        findNavController().navigate(R.id.action_socialNetworkConnectionFragment_to_addViaWebViewActivity)
    }

    /**
     * Only Update and Empty reach the final button update. Any other state returns early and
     * leaves the button as it was.
     */
    private val viewStateHandler: (ConnectionState) -> Unit = viewState@{ state ->
        var showContinueButton = false

        when(state) {
            is ConnectionState.Update -> {
                adapter.submitStatuses(state.data.statuses)

                // The labeled break stops at the first CONNECTED, INSUFFICIENT_PERMISSIONS or
                // DISCONNECTED entry. Example: statuses containing a single DISCONNECTED entry
                // enable the button, while statuses with none of these three leave
                // showContinueButton false.
                loop@
                for(item in state.data.statuses) {
                    when(item.value) {
                        SocialLinkStatus.CONNECTED, SocialLinkStatus.INSUFFICIENT_PERMISSIONS, SocialLinkStatus.DISCONNECTED -> {
                            showContinueButton = true
                            break@loop
                        }
                        else -> {} // do nothing
                    }
                }
            }

            // An Empty state clears the list and also disables the button, because
            // showContinueButton stays false.
            ConnectionState.Empty -> adapter.clearItems()

            else -> return@viewState
        }

        setContinueButtonEnabled(showContinueButton)
    }

    /**
     * YouTube and GoogleBusiness attempts go to the inherited connect methods and never reach
     * launchLoginHandler. Every other platform takes the navigation path there, and events of any
     * other type are ignored.
     */
    private val dataHandler: (SocialConnectionEvent) -> Unit = {
        when(it) {
            is SocialConnectionEvent.AttemptConnection -> {
                when(it.socialMediaPlatform) {
                    SocialMediaPlatforms.Youtube -> connectYoutube()
                    SocialMediaPlatforms.GoogleBusiness -> connectGoogleBusiness()
                    else -> launchLoginHandler(it.socialMediaPlatform)
                }
            }

            is SocialConnectionEvent.AttemptFacebookConnection -> facebookViewModel.initFacebookConnection()

            else -> {} // do nothing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadScreenManager.startScreen("SocialNetworkConnectionFragment")

        // Registration happens here because AndroidX only allows registerForActivityResult before
        // the fragment reaches STARTED.
        registerActivityLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = SocialNetworkConnectionBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not retained by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Item clicks go straight to the view model's connectClickHandler rather than being
        // handled in this fragment.
        adapter.setOnItemClickListener(viewModel().connectClickHandler)
        binding.recyclerView.adapter = adapter

        binding.nextButton.setOnClickListener { onNextClicked(it) }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on return. Each collect runs in its own child launch because collect suspends, so
        // two collects in a row would never reach the second flow.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel().networkSelectionFlow.collect { s -> viewStateHandler(s) } }
                launch { viewModel().connectionFlow.collect { d -> dataHandler(d) } }
            }
        }
    }

    /**
     * The remaining inherited hooks are deliberately empty for this screen.
     */
    override fun onGoogleReady() {}
    override fun onFacebookReady() {}

    override fun reloadData() {}

    override fun setupToolbar() {}

    private fun removeFragmentFromParent() {
        this@SocialNetworkConnectionFragment.parentFragmentManager
                .beginTransaction()
                .remove(this@SocialNetworkConnectionFragment)
                .detach(this@SocialNetworkConnectionFragment)
                .commit()
    }

    //
    // private stuff...
    //

    private fun setContinueButtonEnabled(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
        // The drawable is swapped along with isEnabled so the button's look follows its state.
        binding.nextButton.background = requireContext().getDrawable(
                if (enabled) {R.drawable.common_button} else {R.drawable.button_grey}
        )
    }

    private fun onNextClicked(v: View) {
        // The destination comes from ConnectionNavigation instead of a fixed action id.
        findNavController().navigate(ConnectionNavigation.getNavigationAction())
    }

    /**
     * A separate registration per platform lets each result come back to a handler that already
     * knows which platform it belongs to.
     */
    private fun registerActivityLaunchers() {
        activityLaunchers[SocialMediaPlatforms.Facebook] =
            this.registerForActivityResult(launchContract) { onFacebookResult(it) }
        activityLaunchers[SocialMediaPlatforms.Twitter] =
            this.registerForActivityResult(launchContract) {
                onTwitterResult(
                    it
                )
            }
        activityLaunchers[SocialMediaPlatforms.Instagram] =
            this.registerForActivityResult(launchContract) { onInstagramResult(it) }
        activityLaunchers[SocialMediaPlatforms.Youtube] =
            this.registerForActivityResult(launchContract) {
                onYoutubeResult(
                    it
                )
            }
        activityLaunchers[SocialMediaPlatforms.GoogleBusiness] =
            this.registerForActivityResult(launchContract) {
                onGoogleBusinessResult(
                    it
                )
            }

        activityLaunchers[SocialMediaPlatforms.LinkedIn] =
            this.registerForActivityResult(launchContract) { onLinkedInResult(it) }
    }

    /**
     * Each result handler follows the same rule: only RESULT_OK counts as success, and any other
     * code, including a cancelled activity, shows that platform's error snackbar.
     */
    private fun onFacebookResult(result: ActivityResult) {
        Timber.i("Facebook onResult")
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel().successfulConnectionHandler(SocialMediaPlatforms.Facebook)
        } else {
            showLoginError(SocialMediaPlatforms.Facebook)
        }
    }

    private fun onTwitterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel().successfulConnectionHandler(SocialMediaPlatforms.Twitter)
        } else {
            showLoginError(SocialMediaPlatforms.Twitter)
        }
    }

    private fun onInstagramResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel().successfulConnectionHandler(SocialMediaPlatforms.Instagram)
        } else {
            showLoginError(SocialMediaPlatforms.Instagram)
        }
    }

    private fun onYoutubeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel().successfulConnectionHandler(SocialMediaPlatforms.Youtube)
        } else {
            showLoginError(SocialMediaPlatforms.Youtube)
        }
    }

    private fun onGoogleBusinessResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel().successfulConnectionHandler(SocialMediaPlatforms.GoogleBusiness)
        } else {
            showLoginError(SocialMediaPlatforms.GoogleBusiness)
        }
    }

    private fun onLinkedInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel().successfulConnectionHandler(SocialMediaPlatforms.LinkedIn)
        } else {
            showLoginError(SocialMediaPlatforms.LinkedIn)
        }
    }

    /**
     * The when is an expression, so it must cover every SocialMediaPlatforms value to compile. The
     * snackbar is attached to binding.root, so this may only run while the view exists.
     */
    private fun showLoginError(login: SocialMediaPlatforms) {
        Snackbar.make(
            binding.root,
            when (login) {
                SocialMediaPlatforms.Facebook -> R.string.unable_to_log_into_facebook
                SocialMediaPlatforms.Twitter -> R.string.unable_to_log_into_twitter
                SocialMediaPlatforms.Instagram -> R.string.unable_to_log_into_instagram
                SocialMediaPlatforms.Youtube -> R.string.unable_to_log_into_youtube
                SocialMediaPlatforms.GoogleBusiness -> R.string.unable_to_log_into_google_my_business
                SocialMediaPlatforms.LinkedIn -> R.string.unable_to_log_into_linkedin
        }, Snackbar.LENGTH_SHORT).show()
    }

    companion object {

    }

}
