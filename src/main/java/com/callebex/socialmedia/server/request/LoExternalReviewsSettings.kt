/*
 * Nests auto-post settings for a JSON request: an optional autoPost block lists source networks
 * and linked accounts, and each has an enabled flag.
 */
package com.callebex.socialmedia.server.request

import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.google.gson.annotations.SerializedName

class LoExternalReviewsSettings(

    @SerializedName("autoPost")
    var autoPost: AutoPost?

) {

    class AutoPost(

        @SerializedName("sources")
        var sources: List<Source>,

        @SerializedName("accounts")
        var accounts: List<Account>

    ) {

        data class Source(

            @SerializedName("networkId")
            var networkId: SocialLinkCode?,

            @SerializedName("enabled")
            var enabled: Boolean = true

        ) {
            /**
             * Builds a source for the given network with enabled set to true.
             */
            constructor(networkId: SocialLinkCode?) : this(networkId, true)
        }

        /**
         * Account has no defaults, so enabled must be given along with the link id.
         */
        data class Account(
            @SerializedName("linkId")
            var linkId: Long,

            @SerializedName("enabled")
            var enabled: Boolean
        )

    }

}
