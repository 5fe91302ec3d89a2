package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callebex.socialmedia.R

/**
 * The social wizard's step after the connection screen: the web-presence review.
 */
object GlobalDirections {

    fun nextAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_socialNetworkConnectionFragment_to_webPresenceReviewFragment)
}
