/*
 * Connects Facebook, Google Business and YouTube accounts for fragments that subclass this one,
 * and calls their onFacebookReady and onGoogleReady hooks once a link is saved. The view models
 * are shared at activity scope, and the LiveData observed in onViewCreated drives every step. For
 * Facebook, a permissions value starts the SDK login, the login callback uploads the token, and
 * the upload response decides whether to navigate. For Google, connectGoogleBusiness and
 * connectYoutube launch sign-in intents whose results go to the view model, and its later values
 * lead to navigation or a hook. The loading flags from both view models share one progress dialog.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.utils.text.ProgressHelper
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.BaseVMFragment
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.GoogleSignInViewModel
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel
import com.callebex.socialmedia.server.response.FacebookResponse
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import logging.Logger

abstract class BaseSocialAccountFragment<T : BaseViewModel>(
    private val viewModelClass: Class<T>
) : BaseVMFragment<T>(viewModelClass) {

    /**
     * Must be assigned before onStart, which registers the login callback with both objects;
     * reading an unassigned lateinit throws.
     */
    lateinit var facebookCallbackManager: CallbackManager
    lateinit var facebookLoginManager: LoginManager

    /**
     * Lazy because requireActivity only works once the fragment is attached; activity scope means
     * every fragment in the same activity gets this same instance.
     */
    val facebookViewModel: FacebookViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[FacebookViewModel::class.java]
    }
    val socialWizardViewModel: SocialWizardViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[SocialWizardViewModel::class.java]
    }

    private val googleSignInViewModel: GoogleSignInViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[GoogleSignInViewModel::class.java]
    }
    /**
     * Rebuilt by each connect call, so the sign-out listener and the sign-in intents use the
     * client from the most recent connect call.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    private val progressHelper by lazy { ProgressHelper(requireContext()) }

    abstract fun onFacebookReady()
    abstract fun onGoogleReady()

    /**
     * Success only starts the token upload, and its result arrives later through
     * getFacebookResponse; cancel and error only end the loading state.
     */
    private val facebookLoginCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            facebookViewModel.uploadFacebookToken(loginResult.accessToken.token)

        }

        override fun onCancel() {
            facebookViewModel.hideLoading()
        }

        override fun onError(exception: FacebookException) {
            facebookViewModel.hideLoading()

            showToast("Error - Could not connect Facebook Account")
        }
    }
    /**
     * Both launchers are registered while the fragment is being constructed, which AndroidX
     * requires to happen before the fragment reaches STARTED.
     */
    private val youtubeSignInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        this::handleYoutubeSignInResult
    )

    private val businessSignInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        this::handleBusinessSignInResult
    )

    /**
     * A null list is ignored. Logging out first ends any current Facebook session, so the WEB_ONLY
     * login starts fresh with exactly the requested permissions.
     */
    private fun logInToFacebook(list: List<String>?) {
        list ?: return
        facebookViewModel.clearPermissions()

        facebookLoginManager.logOut()
        facebookLoginManager.setLoginBehavior(LoginBehavior.WEB_ONLY)
        facebookLoginManager.logIn(this, list.toList())
    }

    /**
     * A null response is ignored. On failure, loading is hidden and a toast is shown. On success,
     * the code navigates to the Facebook selection screen and refreshes wizard data without hiding
     * loading here.
     */
    private fun onFacebookTokenUploaded(facebookResponse: FacebookResponse?) {
        facebookResponse ?: return
        facebookViewModel.clearFacebookResponse()

        if (facebookResponse.errorOccured) {
            facebookViewModel.hideLoading()
            showToast("Failed to upload FB Token.")
        } else {
            findNavController().navigate(R.id.global_action_goto_facebook_selection)
            socialWizardViewModel.refreshData()

        }
    }

    /**
     * Only true acts; false and null are ignored.
     */
    private fun onFacebookConnectionChanged(saveSucceeded: Boolean?) {
        if (saveSucceeded == true) {
            facebookViewModel.clearSaveSucceeded()
            facebookViewModel.loadSelectionItems()
            onFacebookReady()
        }
    }

    /**
     * Handles youtubeConnected. This resets the Google view model and refreshes wizard data before
     * calling the subclass hook.
     */
    private fun onGoogleAccountConnected(connected: Boolean?) {
        if (connected == true) {
            googleSignInViewModel.reset()
            socialWizardViewModel.refreshData()
            onGoogleReady()
        }
    }

    /**
     * The isShowing check keeps a second dialog from opening while one is visible. Any exception
     * from showing the dialog is logged at debug level and otherwise ignored.
     */
    private fun showProgress() {
        if (progressHelper.isShowing().not()) {
            try {
                progressHelper.showMessageRes(
                    R.string.app_loading,
                    false,
                    null
                )
            } catch (e: java.lang.Exception) {
                Logger.debug(e, "Cannot display progress dialog")
            }
        }
    }

    // Once the previous Google account is signed out, start the business sign-in flow
    private fun onGoogleSignOutComplete(task: Task<Void>) {
        // The task result is not inspected, so sign-in is launched whether the sign-out succeeded
        // or failed.
        businessSignInLauncher.launch(googleSignInClient.signInIntent)
    }

    /**
     * Any result code other than RESULT_CANCELED, including RESULT_OK, is parsed as a sign-in. On
     * success, loadLocations later feeds the locations LiveData that onGoogleLocationsLoaded
     * handles.
     */
    private fun handleBusinessSignInResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        if (resultCode == Activity.RESULT_CANCELED) {
            showToast("Sign In Canceled")
        } else {
            val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
            try {
                val account = task.getResult(ApiException::class.java)
                googleSignInViewModel.loadLocations(requireContext(), account)
                socialWizardViewModel.refreshData()
            } catch (e: ApiException) {
                showToast("Sign In Failed. Please Try again")
                Logger.error(e)
            }
        }
    }

    /**
     * The result code is not checked here; any failure reported by getResult goes to the catch. If
     * serverAuthCode is null, nothing is sent and no message is shown.
     */
    private fun handleYoutubeSignInResult(activityResult: ActivityResult) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
        try {
            task.getResult(ApiException::class.java).serverAuthCode?.let { authToken ->
                googleSignInViewModel.sendYoutubeLoginToServer(authToken)
            }
        } catch (e: ApiException) {
            showToast("Sign In Failed. Please Try again")
            Logger.error(e)
        }
    }

    private fun hideProgress() {
        if (progressHelper.isShowing()) {
            progressHelper.dismiss()
        }
    }


    /**
     * The dialog is closed on every pause; a later loading value of true opens it again.
     */
    override fun onPause() {
        super.onPause()
        hideProgress()
    }

    /**
     * Registering on start and unregistering on stop ties the Facebook callback to the started
     * state.
     */
    override fun onStart() {
        super.onStart()
        facebookLoginManager.registerCallback(facebookCallbackManager, facebookLoginCallback)
    }

    override fun onStop() {
        super.onStop()
        facebookLoginManager.unregisterCallback(facebookCallbackManager)
    }

    /**
     * Forwards results to the Facebook SDK, whose login result would otherwise never reach
     * facebookLoginCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pass the activity result back to the Facebook SDK
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both loading streams drive the same dialog, so a false from either one hides it even
        // while the other is still true.
        facebookViewModel.loading.observe(viewLifecycleOwner){ onFacebookLoadingChanged(it) }

        googleSignInViewModel.loading.observe(viewLifecycleOwner){ onGoogleLoadingChanged(it) }


        facebookViewModel.getMessage().observe(viewLifecycleOwner, this::showErrorMessage)
        facebookViewModel.getPermissions().observe(viewLifecycleOwner, this::logInToFacebook)

        facebookViewModel.getFacebookResponse().observe(viewLifecycleOwner, this::onFacebookTokenUploaded)
        facebookViewModel.getSaveSucceeded().observe(viewLifecycleOwner, this::onFacebookConnectionChanged)

        googleSignInViewModel.youtubeConnected.observe(viewLifecycleOwner, this::onGoogleAccountConnected)
        googleSignInViewModel.errorMessage.observe(viewLifecycleOwner, this::onGoogleError)
        googleSignInViewModel.locations.observe(viewLifecycleOwner, this::onGoogleLocationsLoaded)
        googleSignInViewModel.connected.observe(viewLifecycleOwner, this::onGoogleLinkChanged)

    }

    private fun onGoogleLoadingChanged(loading: Boolean?) {
        if(loading === true){
            showProgress()
        }else{
            hideProgress()
        }
    }

    private fun onFacebookLoadingChanged(loading: Boolean?) {
        if(loading === true){
            showProgress()
        }else{
            hideProgress()
        }
    }

    /**
     * Handles connected, which is separate from youtubeConnected. This calls onGoogleReady before
     * refreshing wizard data, the reverse of onGoogleAccountConnected.
     */
    private fun onGoogleLinkChanged(connected: Boolean?) {
        if (connected === true) {
            googleSignInViewModel.reset()
            onGoogleReady()
            socialWizardViewModel.refreshData()
        }

        }

    /**
     * The list elements are never read. Null is ignored; an empty list shows a toast and resets
     * the view model; any other list opens location selection.
     */
    private fun onGoogleLocationsLoaded(googleLocations: List<Any>?) {
        googleLocations ?: return
        if(googleLocations.isEmpty()){
            showToast("No Locations to Select")
            googleSignInViewModel.reset()
            return
        }
        findNavController().navigate(R.id.global_action_goto_google_location_selection)
    }


    /**
     * Null and empty values are ignored; the error is cleared before it is shown.
     */
    private fun onGoogleError(error: String?) {
        error ?: return
        if (error.isEmpty()) return
        googleSignInViewModel.clearError()
        showToast(error)
    }


    /**
     * Unlike onGoogleError, this does not clear the message after showing it, and it also ends
     * Facebook loading.
     */
    private fun showErrorMessage(errorMessage: String?) {
        errorMessage ?: return
        if (errorMessage.length > 0) {
            facebookViewModel.hideLoading()
            showToast(errorMessage)
        }
    }

    /**
     * Requests an offline server auth code with forced refresh-token consent, plus email, ID and
     * the business.manage scope. The sign-out is awaited before onGoogleSignOutComplete launches
     * the sign-in.
     */
    protected fun connectGoogleBusiness() {
        logEvent("onConnectGoogleBusinessClick")

        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com", true)
            .requestEmail()
            .requestId()
            .requestScopes(Scope("https://www.googleapis.com/auth/business.manage"))
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        googleSignInClient.signOut().addOnCompleteListener(this::onGoogleSignOutComplete)
    }

    /**
     * Requests a server auth code with the youtube.force-ssl scope only. Unlike
     * connectGoogleBusiness, this logs no event and launches sign-in right away without waiting
     * for signOut to complete.
     */
    protected fun connectYoutube() {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com", true)
            .requestScopes(Scope("https://www.googleapis.com/auth/youtube.force-ssl"))
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        googleSignInClient.signOut()
        youtubeSignInLauncher.launch(googleSignInClient.signInIntent)
    }

}
