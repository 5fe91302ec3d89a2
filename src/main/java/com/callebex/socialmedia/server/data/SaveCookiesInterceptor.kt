/*
 * Passes each request on unchanged and stores the response's Set-Cookie values in LocalStorage.
 * AddCookiesInterceptor reads these values back for later requests.
 */
package com.callebex.socialmedia.server.data

import com.callebex.socialmedia.data.LocalStorage
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor saves the Cookies of the Response in Preferences.
 **/
class SaveCookiesInterceptor(
    private val localStorage: LocalStorage
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalResponse = chain.proceed(chain.request())
        // A response without Set-Cookie leaves the stored cookies as they were. Otherwise the
        // whole stored set is replaced rather than merged, and repeated values collapse into one
        // entry.
        if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
            val cookies: HashSet<String> = HashSet(originalResponse.headers("Set-Cookie"))
            localStorage.cookies = cookies
        }
        return originalResponse
    }
}
