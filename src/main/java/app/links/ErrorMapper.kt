/*
 * Converts any Throwable from a network call into a NetworkException carrying an HTTP-style status
 * code, and turns such exceptions into user-facing strings chosen from the messages given at
 * construction. toNetworkException is where errors enter: HTTP errors have their body parsed into
 * an Error, while socket and argument failures get fixed codes. The getters then map raw messages
 * onto the connection, generic or timeout strings.
 */
package app.links

import com.callebex.socialmedia.server.exception.NetworkException
import com.callebex.socialmedia.server.response.Error
import logging.Logger
import retrofit2.Converter
import retrofit2.HttpException
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

public open class ErrorMapper(
    private val errorConverter: Converter<ResponseBody, Error>,
    private val connectionErrorMessage: String,
    private val genericErrorMessage: String,
    private val timeoutErrorMessage: String,
    private val pleaseLoginMessage: String
) {
    /**
     * A missing body or a null conversion is thrown as an IOException so that one catch handles
     * every parse failure, replacing it with an Error that holds the connection message.
     */
    private fun parseHttpError(e: HttpException): Error {
        try {
            val baseError: Error = e.response()?.errorBody()?.let {
                errorConverter.convert(it) ?: throw IOException("Retrofit ErrorConverter has Failed")
            } ?: throw IOException("HTTP Error Body expected, but is NULL")

            // Parse the error detail, and remove the prefixed java class
            baseError.message = (baseError.message ?: "An Unknown Error Occurred")
                .replace("com.callebex.realm.service.exceptions.ValidationException: ", "")
                .replace("com.callebex.realm.service.exceptions.FieldValidationException: ", "")

            return baseError
        } catch (e: Exception) {
            Logger.error(e, "cannot parse error")
            return Error(connectionErrorMessage)
        }
    }

    /**
     * Substring matches on the message's text, not on the exception type; for example "Failed to
     * connect to host" becomes connectionErrorMessage, and other messages are returned unchanged.
     */
    fun getNetworkErrorMessage(e: NetworkException): String {
        return e.message.let {
            if (it == null) {
                genericErrorMessage
            } else if (it.contains("java.net.UnknownHostException")
                || it.contains("java.net.ConnectException")
                || it.contains("No address associated")
                || it.contains("Failed to connect")) {
                connectionErrorMessage
            } else {
                it
            }
        }
    }

    fun getThrowableMessage(e: Throwable?): String {
        return e?.message ?: genericErrorMessage
    }

    /**
     * The prefix check ignores case, so "timeout after 30s" maps to timeoutErrorMessage, while a
     * message that only contains "timeout" later in its text does not.
     */
    fun getErrorMessage(e: NetworkException): String {
        return e.message.let {
            if (it == null) {
                genericErrorMessage
            } else if (it.startsWith("Timeout", ignoreCase = true)) {
                timeoutErrorMessage
            } else {
                it
            }
        }
    }

    /**
     * Branch order matters: ConnectException is a SocketException, so it is caught by the earlier
     * branch and mapped to 403 rather than 408.
     */
    public fun toNetworkException(t: Throwable): NetworkException {
        return when (t) {
            is NetworkException -> t
            is HttpException -> {
                // Keeps the HTTP status from the exception and takes the message, error code and
                // details from the parsed body.
                parseHttpError(t).let {
                    NetworkException(it.message, t.code(), it.errorCode, it.errorDetails)
                }
            }
            is ConnectException, is UnknownHostException -> {
                NetworkException(
                    t.message,
                    HttpURLConnection.HTTP_FORBIDDEN
                )
            }
            is SocketTimeoutException, is InterruptedIOException, is SocketException -> {
                NetworkException(
                    t.message,
                    HttpURLConnection.HTTP_CLIENT_TIMEOUT
                )
            }
            is IllegalArgumentException -> {
                // HTTP 423 Locked
                NetworkException(
                    t.message,
                    423
                )
            }
            else -> {
                NetworkException(
                    t.message,
                    HttpURLConnection.HTTP_BAD_REQUEST
                )
            }
        }
    }
}
