/*
 * Holds the link status for each platform on the connection screen, with Next enabled unless the
 * caller sets otherwise.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection

import com.callebex.socialmedia.server.enums.SocialLinkStatus

data class SocialNetworkConnectionViewData(
    val statuses: Map<SocialMediaPlatforms, SocialLinkStatus>,
    val nextEnabled: Boolean = true
)
