/*
 * Tracks five warning flags for a given nmlsId and combines them into one warning-icon state. Each
 * checkFor method cancels its previous job and launches a fresh IO coroutine that asks
 * mainMenuRepository for one flag. It stores the answer in that flag's flow and recomputes the
 * icon as the OR of all five. Failures go to ErrorManager's exceptionHandler before the
 * assignment, so the flag keeps its last value. checkAll starts all five checks, and reset cancels
 * every job and sets all flags and the icon back to false.
 */
package com.callebex.socialmedia.refactor.manager

import app.api.VerificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class WarningIconManager(
    private val errorManager: ErrorManager,
    private val mainMenuRepository: VerificationService
) {

    /**
     * There is one job per flag, so a new check cancels only the earlier check of that same flag.
     */
    private var pendingApprovalsJob: Job? = null
    private var reviewsJob: Job? = null
    private var socialAccountIssuesJob: Job? = null
    private var newMessagesJob: Job? = null
    private var openTasksJob: Job? = null

    private val _pendingApprovalsFlow = MutableStateFlow(false)
    @JvmField val pendingApprovalsFlow: StateFlow<Boolean> = _pendingApprovalsFlow

    private val _reviewsFlow = MutableStateFlow(false)
    @JvmField val reviewsFlow: StateFlow<Boolean> = _reviewsFlow

    private val _socialAccountIssuesFlow = MutableStateFlow(false)
    @JvmField val socialAccountIssuesFlow: StateFlow<Boolean> = _socialAccountIssuesFlow

    private val _newMessagesFlow = MutableStateFlow(false)
    @JvmField val newMessagesFlow: StateFlow<Boolean> = _newMessagesFlow

    private val _openTasksFlow = MutableStateFlow(false)
    @JvmField val openTasksFlow: StateFlow<Boolean> = _openTasksFlow

    private val _warningIconFlow = MutableStateFlow(false)
    private val warningIconFlow: StateFlow<Boolean> = _warningIconFlow


    /**
     * A new scope is built for each launch, so cancelling one job does not touch the other checks.
     */
    private fun createScope(): CoroutineScope =
        CoroutineScope(Dispatchers.IO + errorManager.exceptionHandler)

    /**
     * Shares the instance lock with reset, so a recompute and a reset don't interleave. Example:
     * if only social account issues is true, false || false || true || false || false gives an
     * icon of true.
     */
    @Synchronized
    private fun updateWarningIcon() {
        _warningIconFlow.value =
            _pendingApprovalsFlow.value || _reviewsFlow.value || _socialAccountIssuesFlow.value || _newMessagesFlow.value || _openTasksFlow.value

    }

    fun checkForNewMessages(nmlsId: String) {

        newMessagesJob?.cancel()
        newMessagesJob = createScope().launch {

            _newMessagesFlow.value = mainMenuRepository.hasNewMessages(nmlsId)
            updateWarningIcon()

        }


    }

    fun checkForOpenTasks(nmlsId: String) {

        openTasksJob?.cancel()
        openTasksJob = createScope().launch {

            _openTasksFlow.value = mainMenuRepository.hasOpenTasks(nmlsId)
            updateWarningIcon()

        }


    }

    fun checkForPendingApprovals(nmlsId: String) {

        pendingApprovalsJob?.cancel()
        pendingApprovalsJob = createScope().launch {

            _pendingApprovalsFlow.value = mainMenuRepository.hasPendingApprovals(nmlsId)
            updateWarningIcon()
        }


    }

    fun checkForReviews(nmlsId: String) {

        reviewsJob?.cancel()
        reviewsJob = createScope().launch {

            _reviewsFlow.value = mainMenuRepository.hasNewReviews(nmlsId)
            updateWarningIcon()

        }

    }

    fun checkForSocialAccountIssues(nmlsId: String) {

        socialAccountIssuesJob?.cancel()
        socialAccountIssuesJob = createScope().launch {

            _socialAccountIssuesFlow.value = mainMenuRepository.hasSocialAccountIssues(nmlsId)
            updateWarningIcon()

        }
    }

    /**
     * The five checks run concurrently in separate scopes, so their flags may update in any order.
     * The icon is recomputed after each one, so it settles once the last check finishes.
     */
    fun checkAll(nmlsId: String) {

        checkForPendingApprovals(nmlsId)
        checkForReviews(nmlsId)
        checkForSocialAccountIssues(nmlsId)
        checkForNewMessages(nmlsId)
        checkForOpenTasks(nmlsId)
    }

    /**
     * The job fields keep their cancelled jobs, so the next checkFor call's cancel on them has no
     * effect.
     */
    @Synchronized
    fun reset() {

        pendingApprovalsJob?.cancel()
        reviewsJob?.cancel()
        socialAccountIssuesJob?.cancel()
        newMessagesJob?.cancel()
        openTasksJob?.cancel()

        _warningIconFlow.value = false
        _reviewsFlow.value = false
        _pendingApprovalsFlow.value = false
        _openTasksFlow.value = false
        _newMessagesFlow.value = false
        _socialAccountIssuesFlow.value = false
    }

    fun getPendingApprovalsFlow(): StateFlow<Boolean> {
        return pendingApprovalsFlow
    }

    fun getReviewsFlow(): StateFlow<Boolean> {
        return reviewsFlow
    }

    fun getSocialAccountIssuesFlow(): StateFlow<Boolean> {
        return socialAccountIssuesFlow
    }

    fun getNewMessagesFlow(): StateFlow<Boolean> {
        return newMessagesFlow
    }

    fun getOpenTasksFlow(): StateFlow<Boolean> {
        return openTasksFlow
    }


}
