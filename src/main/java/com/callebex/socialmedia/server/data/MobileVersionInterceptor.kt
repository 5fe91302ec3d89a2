/*
 * Adds a MOBILE-VERSION header to each outgoing request. The value is built from the app version
 * held in LocalStorage. The companion's getMobileVersion builds the same format from a fixed
 * literal instead of storage.
 */
package com.callebex.socialmedia.server.data

import com.callebex.socialmedia.data.LocalStorage
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor put the MobileVersion in the header
 **/
class MobileVersionInterceptor(
    private val localStorage: LocalStorage
) : Interceptor {

    companion object {
        fun getMobileVersion(): String {
            return "ANDROID:SOCIAL:" + "1.26.1 (202311301)"
                .replace("(", ":")
                .replace(")", "")
                .replace(" ", "")
        }
    }

    /**
     * Removes spaces and the closing parenthesis, and turns "(" into ":". For example, "1.0 (5)"
     * gives "ANDROID:SOCIAL:1.0:5". A null appVersion gives just "ANDROID:SOCIAL:".
     */
    private fun buildMobileVersion() =
        "ANDROID:SOCIAL:${
            localStorage.appVersion.orEmpty()
                .replace("(", ":")
                .replace(")", "")
                .replace(" ", "")
        }"

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request().newBuilder().run {
            addHeader("MOBILE-VERSION", buildMobileVersion())
            return chain.proceed(build())
        }
    }
}
