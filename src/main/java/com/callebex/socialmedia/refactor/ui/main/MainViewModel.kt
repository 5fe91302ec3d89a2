/*
 * Feeds the main screen. Five warning states come from WarningIconManager flows, and user info
 * comes from localStorage. init runs one coroutine that sends the push token, sets the wizard flag
 * from VerificationService and then calls checkAll. The register and dismiss methods each start
 * one WarningIconManager check, and like init's coroutine they do nothing when nmlsId is null.
 */
package com.callebex.socialmedia.refactor.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.callebex.socialmedia.refactor.manager.WarningIconManager
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.api.VerificationService

class MainViewModel(
    private val mainMenuRepository: VerificationService,
    private val warningIconManager: WarningIconManager
) : BaseViewModel() {
    /**
     * asLiveData collects each flow only while its LiveData has an active observer, so these
     * states stay idle until the screen observes them.
     */
    val firstWarningState = warningIconManager.pendingApprovalsFlow.asLiveData()
    val secondWarningState = warningIconManager.reviewsFlow.asLiveData()
    val thirdWarningState = warningIconManager.socialAccountIssuesFlow.asLiveData()
    val fourthWarningState = warningIconManager.newMessagesFlow.asLiveData()
    val fifthWarningState = warningIconManager.openTasksFlow.asLiveData()

    /**
     * Pair of full name (first and last name joined by a space) and organization NMLS id; null
     * until publishUserInfo succeeds.
     */
    private val userInfo = MutableLiveData<Pair<String, String>?>(null)
    private val showWizard = MutableLiveData(false)

    /**
     * Returns false after showing the error dialog when no user data is stored, which makes init
     * stop before any network work.
     */
    private fun publishUserInfo(): Boolean {
        val user = localStorage.userData
        if (user == null) {
            errorManager.showDialog()
            return false
        }
        val info = "${user.firstName} ${user.lastName}"
        val nmls = user.organization.nmlsId
        userInfo.value = info to nmls
        return true
    }

    // Sends the Firebase push token only when logged in and the token has changed
    private suspend fun sendPushToken() {
        withContext(Dispatchers.IO) {
            // Tasks.await blocks and must not be called on the main thread, which is why this runs
            // on Dispatchers.IO.
            val newToken = Tasks.await(FirebaseMessaging.getInstance().token)
            val cookies = localStorage.cookies
            if (cookies.isNotEmpty() && newToken != localStorage.sentPushToken) {
                Timber.d("Sending Push Token")
                mainMenuRepository.registerPushToken(newToken)
                // Stored only after registerPushToken returns, so a failed send keeps the old
                // value and the token is sent again on the next init.
                localStorage.sentPushToken = newToken
            }
        }
    }

    fun registerDeviceToken() {
        nmlsId?.let {
            warningIconManager.checkForSocialAccountIssues(it)
        }
    }

    fun getUserInfo(): LiveData<Pair<String, String>?> = userInfo

    fun init() {
        if (!publishUserInfo()) {
            return
        }

        nmlsId?.let {
            // The steps run in order: token, then the needsSocialWizard result into showWizard,
            // then checkAll. The job is kept in jobs.
            jobs += createCoroutineScope().launch {
                // An exception here ends the coroutine, so neither the wizard flag nor the warning
                // checks are updated.
                sendPushToken()
                showWizard.value = mainMenuRepository.needsSocialWizard(it)
                warningIconManager.checkAll(nmlsId = it)
            }
        }
    }

    fun getShowWizard(): LiveData<Boolean> = showWizard
    /**
     * Resets the flag so an observer that attaches again does not see true a second time.
     */
    fun clearShowWizard() {
        showWizard.value = false
    }

    fun dismissFirstWarning() {
        nmlsId?.let {
            warningIconManager.checkForNewMessages(nmlsId = it)
        }
    }

    fun dismissSecondWarning() {
        nmlsId?.let {
            warningIconManager.checkForReviews(nmlsId = it)
        }
    }

    fun dismissThirdWarning() {
        nmlsId?.let {
            warningIconManager.checkForOpenTasks(nmlsId = it)
        }
    }

    fun dismissFourthWarning() {
        nmlsId?.let {
            warningIconManager.checkForPendingApprovals(nmlsId = it)
        }
    }
}
