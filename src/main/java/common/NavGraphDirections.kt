package common

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callebex.socialmedia.R

/**
 * The social wizard graph's global actions.
 */
object NavGraphDirections {

    /**
     * Back to the wizard's first step, the network selection.
     */
    fun toSocialWizardStart(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_goto_social_wizard_start)
}
