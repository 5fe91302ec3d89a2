/*
 * Holds the selection screen's state: either empty, or an update carrying the current selection
 * view data.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection

sealed class SelectionState {
    object Empty : SelectionState()
    data class Update(val data: SocialNetworkSelectionViewData) : SelectionState()
}
