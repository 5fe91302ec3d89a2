/*
 * Server error model whose message getter prefers the first validation detail over the stored
 * text. errorCode and errorDetails decide which of the two is returned, and the constructor only
 * seeds the fallback.
 */
package com.callebex.socialmedia.server.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class Error (
    message: String = ""
) {
    var errorCode: String? = null
    var exceptionClass: String? = null
    var errorDetails: List<ErrorDetails>? = null
        private set
    /**
     * Returns "name: description" from the first detail, or only the description when name is
     * empty. This applies only when errorCode is exactly "Validation" and that description is
     * non-empty; otherwise it returns the stored field. For example, name "email" with description
     * "invalid" gives "email: invalid".
     */
    var message: String? = ""
        get() {
        val details = errorDetails

        if (TextUtils.equals(errorCode, "Validation") &&
            !details.isNullOrEmpty() &&
            !TextUtils.isEmpty(details.getOrNull(0)?.description)) {

            return if (TextUtils.isEmpty(details[0].name)) {
                // If only the description is available
                details[0].description
            } else {
                // If both name and description are available
                "${details[0].name}: ${details[0].description}"
            }
        }

        // If the conditions are not met, return the default error message
        return field
    }

    /**
     * Each entry describes one rejected value, and only name and description feed the message
     * getter.
     */
    class ErrorDetails {
        @field:SerializedName("name")
        @JvmField
        var name: String? = null
        @field:SerializedName("value")
        var value: String? = null
        @field:SerializedName("description")
        @JvmField
        var description: String? = null
        @field:SerializedName("errorCode")
        var errorCode: String? = null
    }


    init {
        // Assigns through the property, so the constructor argument becomes the fallback text
        // returned when no validation detail applies.
        this.message = message
    }
}
