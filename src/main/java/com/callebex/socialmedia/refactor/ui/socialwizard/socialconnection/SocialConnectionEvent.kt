/*
 * Events a social connection screen can emit: a general connection attempt and a Facebook-specific
 * one, each carrying the chosen platform.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection

import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialMediaPlatforms

sealed class SocialConnectionEvent {
    data class AttemptConnection(val socialMediaPlatform: SocialMediaPlatforms) : SocialConnectionEvent()
    data class AttemptFacebookConnection(val socialMediaPlatform: SocialMediaPlatforms) : SocialConnectionEvent()
}
