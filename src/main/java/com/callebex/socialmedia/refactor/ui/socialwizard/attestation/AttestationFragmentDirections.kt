/*
 * Builds the argument-free navigation action from the attestation screen to the social wizard
 * confirmation screen.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callebex.socialmedia.R

class AttestationFragmentDirections {

    companion object {

        fun toSocialWizardConfirmationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_attestationFragment_to_socialWizardConfirmationFragment)

    }
}
