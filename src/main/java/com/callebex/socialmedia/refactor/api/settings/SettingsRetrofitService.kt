/*
 * Implements SettingsRepository over SettingsService, passing the token with every request. Reads
 * return the body's value field and fail on a bad status or a missing value. Updates send the new
 * value as a plain request body and, on failure, convert the error body through errorConverter so
 * the exception carries its message.
 */
package com.callebex.socialmedia.refactor.api.settings

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.response.Error
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter

class SettingsRetrofitService(
    private val api: SettingsService,
    private val errorConverter: Converter<ResponseBody, Error>
) : SettingsRepository {

    override suspend fun getPhoneNumber(token: String): String {
        val response = api.getPhoneSettings(token)
        if (!response.isSuccessful) {
            throw ControlledException("Could not fetch Phone", response.errorBody()?.string())
        } else {
            // A successful reply whose body or value is null also throws, so the returned string
            // is never null.
            return response.body()?.value
                ?: throw ControlledException("Could not fetch Phone")
        }
    }

    override suspend fun changePhone(token: String, phone: String) {
        // toRequestBody() with no media type sends the bare string with no Content-Type.
        val result = api.updatePhone(token, phone.toRequestBody())
        if (!result.isSuccessful) {
            throw ControlledException(
                "Could not update Phone",
                result.errorBody().let { if (it != null) errorConverter.convert(it)?.message else "Unknown" }
            )
        }
    }

    override suspend fun changeEmail(token: String, email: String) {
        val result = api.updateEmail(token, email.toRequestBody())
        if (!result.isSuccessful) {
            throw ControlledException(
                "Could not update Email",
                result.errorBody().let { if (it != null) errorConverter.convert(it)?.message else "Unknown" }
            )
        }
    }

    override suspend fun changePassword(token: String, password: String) {
        val result = api.updatePassword(token, password.toRequestBody())
        if (!result.isSuccessful) {
            throw ControlledException(
                "Could not update Password",
                result.errorBody().let { if (it != null) errorConverter.convert(it)?.message else "Unknown" }
            )
        }
    }

    /**
     * Same flow as getPhoneNumber, but it has no override, so it is reachable only through a
     * SettingsRetrofitService reference.
     */
    suspend fun getEmail(token: String): String {
        val response = api.getEmailSettings(token)
        if (!response.isSuccessful) {
            throw ControlledException("Could not fetch Email", response.errorBody()?.string())
        } else {
            return response.body()?.value
                ?: throw ControlledException("Could not fetch Email")
        }
    }
}
