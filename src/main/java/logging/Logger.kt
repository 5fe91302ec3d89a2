/*
 * Single logging entry point, callable from Java as static methods, that forwards each call to
 * Timber at a fixed level: log, msg and debug log at debug, info at info, warn at warning, and
 * error, logError and exception at error.
 */
package logging

import timber.log.Timber

/**
 * The app's log calls, passed on to Timber. Messages may carry %s arguments.
 */
object Logger {

    /**
     * Both instance and logger return the object itself, for callers that expect a getter.
     */
    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    val logger: Logger
        get() = this

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun msg(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(t: Throwable, message: String) = Timber.d(t, message)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(t: Throwable, message: String) = Timber.w(t, message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logError(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun exception(t: Throwable) = Timber.e(t)
}
