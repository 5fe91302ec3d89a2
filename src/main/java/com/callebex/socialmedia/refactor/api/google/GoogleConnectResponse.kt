/*
 * Gson maps a Google connect reply into this class. Only errorOccurred is readable outside. Absent
 * JSON fields keep these defaults, because Kotlin adds a no-argument constructor when every
 * parameter has one.
 */
package com.callebex.socialmedia.refactor.api.google

import com.google.gson.annotations.SerializedName

class GoogleConnectResponse (
    @SerializedName("shouldLogout")
    private val shouldLogout: Boolean = false,

    @SerializedName("errorOccured")
    val errorOccurred: Boolean = false,

    @SerializedName("mortgageRelated")
    private val mortgageRelated: Boolean = false,

    @SerializedName("socialMediaLinkId")
    private val socialMediaLinkId: Long? = null,

    @SerializedName("socialMediaLinkIds")
    private val socialMediaLinkIds: List<Long>? = null,

    @SerializedName("relatedMediaLinks")
    private val relatedMediaLinks: List<String>? = null
)
