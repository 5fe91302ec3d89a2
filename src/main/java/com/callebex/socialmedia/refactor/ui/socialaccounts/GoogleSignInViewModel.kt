/*
 * Links Google accounts to the server for the current nmlsId. For Google Business, loadLocations
 * checks the signed-in account, keeps its server auth code, gets an OAuth token and publishes the
 * account's locations. setSelectedLocationIds records the user's choice, and
 * finishGoogleLocationConnect sends the auth code and the chosen IDs, then sets connected.
 * loadLocations must therefore run before finishing, or an empty auth code is sent. YouTube
 * follows a separate single-call path through sendYoutubeLoginToServer, and reset returns every
 * field to its starting state.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GoogleLocationService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.googlelist.GoogleLocationItem
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import com.google.android.gms.auth.GoogleAuthException
import java.io.IOException

class GoogleSignInViewModel(private val googleSignInRepository: GoogleLocationService) :
    BaseViewModel(), View.OnClickListener {

    /**
     * Any view that has this model as its click listener completes the Business connection.
     */
    override fun onClick(view: View?) {
        finishGoogleLocationConnect()
    }

    /**
     * Only the YouTube coroutine is kept here; the location coroutines are added to the inherited
     * jobs list, which cancelJob does not touch.
     */
    private var job: Job? = null
    private val _youtubeConnected = MutableLiveData<Boolean>(false)

    private val _isConnected: MutableLiveData<Boolean>
    private val _hasSelectedLocations = MutableLiveData<Boolean>(false)
    val hasSelectedLocations: LiveData<Boolean> get() = _hasSelectedLocations
    private val _errorMessage = MutableLiveData("")
    val errorMessage: LiveData<String> get() = _errorMessage
    private val _locations = MutableLiveData<List<GoogleLocationItem>?>(null)
    val locations: LiveData<List<GoogleLocationItem>?> get() = _locations

    val youtubeConnected: LiveData<Boolean> get() = _youtubeConnected
    var selectedLocationIds = listOf<String>()
        private set
    /**
     * Names of locations already connected on the server, filled by loadLocations.
     */
    var locationIds = listOf<String>()
        private set
    /**
     * Saved from the Google account in loadLocations and sent in finishGoogleLocationConnect; it
     * stays empty until a load gets past the credential check.
     */
    private var authCode = ""
    val connected: LiveData<Boolean> get() = _isConnected

    init {
        _isConnected = MutableLiveData<Boolean>(false)
    }

    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    fun clearLocations() {
        _locations.setValue(null)
    }

    fun clearError() {
        _errorMessage.setValue("")
    }

    fun finishGoogleLocationConnect() {
        // Without an nmlsId the call returns and changes no state.
        val id = nmlsId ?: return

        // Nothing selected to add, so the connection is already complete
        if (selectedLocationIds.isEmpty()) {
            _isConnected.setValue(true)
            return
        }

        // A server error still ends with connected set to true. For example, errorOccurred true
        // sets the error message, then sets connected true and loading false, so observers must
        // read the error message to tell failure from success.
        val j = viewModelScope.launch {
            loadingMutable.setValue(true)
            Timber.i("Sending Google Business Auth Code to Server")
            val result = googleSignInRepository.connectGoogleMyBusiness(id, authCode, selectedLocationIds)
            if (result.errorOccurred) {
                _errorMessage.setValue("Could not Complete Google Business Connection.")
            }
            _isConnected.setValue(true)
            loadingMutable.setValue(false)
            Timber.i("Google Business Connected!")
        }
        jobs.add(j)
    }

    fun loadLocations(context: Context, googleAccountObject: GoogleSignInAccount) {
        val id = nmlsId ?: return
        val j = viewModelScope.launch {
            loadingMutable.setValue(true)
            val account = googleAccountObject.account
            val idToken = googleAccountObject.id
            val authCode = googleAccountObject.serverAuthCode
            // A missing account, id or auth code, or an empty auth code, reports an error, clears
            // loading and stops before any network call.
            if (account == null || idToken == null || authCode == null || authCode.isEmpty()) {
                _errorMessage.setValue("Cannot Sign into Google Account")
                loadingMutable.setValue(false)
                return@launch
            }
            Timber.i("Loading any Locations Previously Connected")

            // This is fetched before the token, so it stays set even if the token request fails
            // later.
            locationIds = googleSignInRepository.getConnectedLocationNames(id)

            // The qualified name is needed because the local authCode shadows the property.
            this@GoogleSignInViewModel.authCode = authCode

            val token: String

            Timber.i("Fetching Google Access Token to pull current Google Locations")
            // The token request blocks, so it runs off the main thread
            token = try {
                withContext(Dispatchers.IO) {
                    // The business.manage scope grants the token access to Business Profile
                    // locations.
                    GoogleAuthUtil.getToken(
                        context,
                        account,
                        "oauth2:https://www.googleapis.com/auth/business.manage"
                    )
                }
            } catch (e: IOException) {
                Timber.e(e)
                _errorMessage.setValue("Cannot Sign into Google Account")
                loadingMutable.setValue(false)
                return@launch
            } catch (e: GoogleAuthException) {
                Timber.e(e)
                _errorMessage.setValue("Cannot Sign into Google Account")
                loadingMutable.setValue(false)
                return@launch
            }
            Timber.i("Fetching Google Locations")
            val remoteList = googleSignInRepository.fetchGoogleLocations(token, idToken)
            if (remoteList != null) {
                val newLocations = remoteList.map { e -> GoogleLocationItem(e) }
                _locations.setValue(newLocations.toList())
                loadingMutable.setValue(false)
            } else {
                // A failed fetch publishes an empty list rather than null, so observers can tell
                // "loaded, none found" from the cleared state that clearLocations sets.
                _locations.setValue(ArrayList())
                loadingMutable.setValue(false)
            }
        }
        jobs.add(j)
    }


    /**
     * Returns every LiveData and field to its initial value and cancels the YouTube job, so a new
     * sign-in starts fresh.
     */
    fun reset() {
        _youtubeConnected.setValue(false)
        _errorMessage.setValue("")
        _locations.setValue(null)
        _isConnected.setValue(false)
        selectedLocationIds = listOf()
        _hasSelectedLocations.setValue(false)
        locationIds = listOf()
        authCode = ""
        cancelJob()
    }


    fun sendYoutubeLoginToServer(serverAuthCode: String) {
        val nmlsId = this.nmlsId ?: return
        // Cancelling the earlier upload means only the latest auth code finishes and sets
        // youtubeConnected.
        job?.cancel()
        this.job = viewModelScope.launch {
            Timber.i("Sending Youtube Auth Code to Server")
            loadingMutable.setValue(true)
            // The call's result is not checked, so youtubeConnected becomes true whenever the call
            // returns.
            googleSignInRepository.connectYoutube(nmlsId, serverAuthCode)
            loadingMutable.setValue(false)
            _youtubeConnected.setValue(true)
        }
    }


    fun setSelectedLocationIds(locationIdsToAdd: List<String>) {
        selectedLocationIds = locationIdsToAdd
        // hasSelectedLocations becomes true only when the list is not empty.
        _hasSelectedLocations.setValue(locationIdsToAdd.isNotEmpty())
    }

    override fun onCleared() {
        super.onCleared()
        // Coroutines in viewModelScope are cancelled by the scope itself when the model is
        // cleared; this also drops the stored reference.
        cancelJob()
    }

}
