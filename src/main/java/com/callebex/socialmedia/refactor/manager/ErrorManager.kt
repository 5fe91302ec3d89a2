/*
 * Turns uncaught coroutine failures into observable UI state. A scope that includes
 * exceptionHandler sends each uncaught throwable through errorHelper to become a NetworkException.
 * It logs that exception to analytics, then routes it by HTTP status. A 401 either raises the
 * mobile-version-rejected flag or starts a logout that ends by showing the dialog. Any other
 * status publishes a message. The three flows use null to mean nothing is pending, and the clear
 * methods put them back to null.
 */
package com.callebex.socialmedia.refactor.manager

import app.api.EnvService
import app.links.ErrorMapper
import com.callebex.socialmedia.data.LocalStorage
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.callebex.socialmedia.server.exception.NetworkException
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class ErrorManager(
    private val errorHelper: ErrorMapper,
    private val analyticsManager: AnalyticsManager,
    private val localStorage: LocalStorage,
    private val sessionRepository: EnvService
) {

    private val _errorMessageFlow = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _errorMessageFlow

    private val _dialogVisibleFlow = MutableStateFlow<Boolean?>(null)
    val dialogVisibleFlow: StateFlow<Boolean?> = _dialogVisibleFlow

    private val _mobileVersionRejectedFlow = MutableStateFlow<Boolean?>(null)
    val mobileVersionRejectedFlow: StateFlow<Boolean?> = _mobileVersionRejectedFlow

    /**
     * Keyed by CoroutineExceptionHandler so it can be added to a coroutine context with plus. It
     * reaches the outer manager's private members through m.
     */
    private class NetworkExceptionHandler(val m: ErrorManager) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val e = m.errorHelper.toNetworkException(exception)
            // Analytics gets the mapped NetworkException; the raw throwable only reaches the debug
            // log.
            m.logException(e)
            m.handleError(e)
            Timber.d(exception, "ErrorManager Caught Exception")
        }
    }

    val exceptionHandler: CoroutineExceptionHandler =
        NetworkExceptionHandler(this)

    /**
     * Used only by logout: if clearing storage or the session logout throws, the dialog is still
     * shown.
     */
    private class LogoutExceptionHandler(val m: ErrorManager) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception, "Logout Error")
            m._dialogVisibleFlow.value = true
        }
    }


    private val logoutExceptionHandler: CoroutineExceptionHandler =
        LogoutExceptionHandler(this)

    private fun setErrorMessage(message: String) {
            _errorMessageFlow.value = message
    }

    private fun logout() {

        // Each call makes a new IO scope. clearDatabase runs first, so if it throws,
        // sessionRepository.logout is skipped and the handler shows the dialog instead.
        CoroutineScope(Dispatchers.IO + logoutExceptionHandler).launch {
            localStorage.clearDatabase()
            sessionRepository.logout()
            _dialogVisibleFlow.value = true
        }
    }
    private fun handleError(networkException: NetworkException) {
        when (networkException.code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // A rejected mobile version only sets the flag and does not log out; any other 401
                // logs the user out.
                if (networkException.isMobileVersionRejected()) {
                    _mobileVersionRejectedFlow.value = true
                } else
                    logout()

            }

            // Each status gets its text from a different errorHelper method. For example, a 408
            // goes through getErrorMessage, and a 500 falls to getThrowableMessage.
            HttpURLConnection.HTTP_FORBIDDEN -> setErrorMessage(errorHelper.getNetworkErrorMessage(networkException))

            HttpURLConnection.HTTP_CLIENT_TIMEOUT -> setErrorMessage(errorHelper.getErrorMessage(networkException))

            else -> setErrorMessage(errorHelper.getThrowableMessage(networkException))
        }
    }

    fun clearErrorMessage() {
        _errorMessageFlow.value = null
    }

    fun clearDialog() {
        _dialogVisibleFlow.value = null
    }

    fun clearMobileVersionRejected() {
        _mobileVersionRejectedFlow.value = null
    }

    fun showDialog() {
        _dialogVisibleFlow.value = true
    }

    fun logException(e: Throwable) {
        analyticsManager.logException(e)
    }


}
