/*
 * Holds the option chosen for each platform on the selection screen; by default Next is disabled
 * and loading is off.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection

data class SocialNetworkSelectionViewData(
    val selectionMap: Map<SocialMediaPlatforms, SelectionOptions>,
    val nextEnabled: Boolean = false,
    val isLoading: Boolean = false
)
