/*
 * Keeps the app's local state (push token, cookies, registration and user data, remember-me flag,
 * password) in EncryptedSharedPreferences, each value stored as a Gson JSON string under a fixed
 * key. Writing null deletes the key. Exceptions are logged and swallowed, so a failed write is
 * silent and a failed read returns null. Several getters then substitute defaults.
 */
package com.callebex.socialmedia.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.callebex.socialmedia.server.request.RegistrationData
import com.callebex.socialmedia.server.response.UserData
import com.google.gson.Gson
import timber.log.Timber

class SecurePreferencesStorage(context: Context) : LocalStorage {
    /**
     * Fetches the AES256-GCM master key alias from the Android Keystore, creating the key the
     * first time.
     */
    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    /**
     * Preference names use deterministic AES256-SIV encryption, so the same key string always
     * finds its entry. Values are encrypted with AES256-GCM.
     */
    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create("secret_shared_prefs",
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * The value is serialized with Gson using the reified class of T. apply() queues the write
     * asynchronously rather than blocking.
     */
    private inline fun <reified T : Any> setValue(key: String, value: T?) {
        try {
            if (value != null) {
                sharedPreferences.edit()
                    .putString(key, Gson().toJson(value, T::class.java))
                    .apply()
            } else {
                sharedPreferences.edit()
                    .remove(key)
                    .apply()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Returns null when the key is absent, when parsing throws, or when the parsed object is not a
     * T.
     */
    private inline fun <reified T : Any> getValue(key: String): T? {
        try {
            val json = sharedPreferences.getString(key, null)
            if (json != null) {
                return Gson().fromJson(json, T::class.java) as? T
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    /**
     * Removes every key, including cookies and the stored password.
     */
    override fun clearDatabase() {
        sharedPreferences.edit()
            .clear()
            .apply()
    }

    override fun clearCookies() {
        try {
            sharedPreferences.edit()
                .remove(COOKIES)
                .apply()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * A missing token reads as an empty string, not null.
     */
    override var sentPushToken: String?
        get() = getValue<String>(PUSH_TOKEN) ?: ""
        set(value) = setValue<String>(PUSH_TOKEN, value)

    // The app version is never stored; the setter only reads the old value.
    override var appVersion: String?
        get() = ""
        set(value) {
            getValue<String>(APP_VERSION)
        }

    /**
     * The setter merges rather than replaces. Each incoming cookie replaces stored ones with the
     * same name, and other stored cookies stay.
     */
    override var cookies: MutableSet<String>
        get() = getValue<MutableSet<String>>(COOKIES) ?: mutableSetOf()
        set(value) {
            val currentCookies = cookies
            // A cookie's name is the text before its first '='. For example, with {"a=1","b=2"}
            // stored, assigning {"a=9"} removes "a=1" and stores "b=2" and "a=9". Assigning an
            // empty set leaves everything as it was.
            val oldNames = value.map { it.split('=').first() }
            val toRemove = currentCookies.filterTo(LinkedHashSet()) { it.split('=').first() in oldNames }
            currentCookies.removeAll(toRemove)
            currentCookies.addAll(value)
            setValue<MutableSet<String>>(COOKIES, currentCookies)
        }

    override var registrationData: RegistrationData?
        get() = getValue(REGISTRATION_DATA)
        set(value) = setValue<RegistrationData>(REGISTRATION_DATA, value)

    /**
     * Deserializes userData on every call and yields null if the user, organization or ID is
     * missing.
     */
    override fun nmlsId(): String? = userData?.organization?.nmlsId

    override var userData
        get() = getValue<UserData>(USER_DATA)
        set(value) = setValue<UserData>(USER_DATA, value)

    /**
     * Defaults to true when nothing has been stored.
     */
    override var rememberMe
        get() = getValue<Boolean>(REMEMBER_ME) ?: true
        set(value) = setValue<Boolean>(REMEMBER_ME, value)

    /**
     * A missing password reads as an empty string.
     */
    override var password: String?
        get() = getValue<String>(PASSWORD) ?: ""
        set(value) = setValue<String>(PASSWORD, value)


    companion object {
        private const val REMEMBER_ME = "com.callebex.socialmedia.data.REMEMBER_ME"
        private const val PUSH_TOKEN = "com.callebex.socialmedia.data.PUSH_TOKEN"
        private const val APP_VERSION = "com.callebex.socialmedia.data.APP_VERSION"
        private const val COOKIES = "com.callebex.socialmedia.data.COOKIES"
        private const val REGISTRATION_DATA = "com.callebex.socialmedia.data.REGISTRATION_DATA"
        private const val USER_DATA = "com.callebex.socialmedia.data.USER_DATA"
        private const val PASSWORD = "com.callebex.socialmedia.data.PASSWORD"
    }
}
