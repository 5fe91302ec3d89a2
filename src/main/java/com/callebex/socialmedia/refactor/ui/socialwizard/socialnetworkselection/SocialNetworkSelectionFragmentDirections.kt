/*
 * Builds the navigation actions that lead out of the network selection screen. Each function
 * returns NavDirections for the caller to pass to a NavController. Two of them wrap a fixed action
 * id in ActionOnlyNavDirections, which carries no arguments. The wizard-start route is handed off
 * to NavGraphDirections instead of using an action id from this screen.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callebex.socialmedia.R
import common.NavGraphDirections

class SocialNetworkSelectionFragmentDirections private constructor() {

    companion object {
        fun toSocialWizardStart(): NavDirections = NavGraphDirections.toSocialWizardStart()

        fun toSocialNetworkConnectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_socialNetworkSelectionFragment_to_socialNetworkConnectionFragment)

        /**
         * The instructions link shown while no network is selected.
         */
        fun actionToInstructions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_socialNetworkSelectionFragment_to_addInstagramInstructionsFragment)
    }
}
