package com.callebex.socialmedia.server.data

import com.callebex.socialmedia.data.LocalStorage
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor put all the Cookies in Preferences in the Request.
 **/
class AddCookiesInterceptor(
    private val localStorage: LocalStorage
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Marks the request no-cache so a stored response is not reused without a server round
        // trip, and the cookies below reach the server.
        val control: CacheControl = CacheControl.Builder().noCache().build()
        val builder = chain.request().newBuilder().cacheControl(control)
        val cookies = localStorage.cookies
        // placeholder cookie when none are stored
        if (cookies.isEmpty()) {
            cookies.add("-")
        }
        // addHeader appends, so each stored cookie is sent as its own Cookie header.
        cookies.forEach {
            builder.addHeader("Cookie", it)
        }
        return chain.proceed(builder.build())
    }
}
