/*
 * Holds the one navigation action from the web presence review screen to attestation; it carries
 * no arguments.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.webpresence

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callebex.socialmedia.R

class WebPresenceFragmentDirections private constructor() {

    companion object {
        fun toAttestationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_webPresenceReviewFragment_to_attestationFragment)
    }
}
