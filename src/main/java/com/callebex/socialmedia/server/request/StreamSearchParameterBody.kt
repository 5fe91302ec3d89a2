/*
 * Gson request body for a stream search that holds a post date window, flags for findings,
 * triggers, highlighting and link wrapping, a query string and the accounts to search.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class StreamSearchParameterBody(
    @field:SerializedName("postStartDate") var postStartDate: Long,
    @field:SerializedName("hasFindings") var hasFindings: Boolean,
    @field:SerializedName("hasTriggers") var hasTriggers: Boolean,
    @field:SerializedName("highlight") var highlight: Boolean,
    @field:SerializedName("highlightTriggers") var highlightTriggers: Boolean,
    @field:SerializedName("queryString") var queryString: String,
    @field:SerializedName("wrapLinks") var wrapLinks: Boolean,
    @field:SerializedName("socialMediaAccounts") var socialMediaAccounts: List<String>,
    @field:SerializedName("postEndDate") var postEndDate: Long = System.currentTimeMillis()
    )
