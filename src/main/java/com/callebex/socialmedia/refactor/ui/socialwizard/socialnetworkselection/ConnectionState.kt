/*
 * Holds the connection screen's state: either empty, or a snapshot of its view data.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection

sealed class ConnectionState {
    object Empty : ConnectionState()
    data class Update(val data: SocialNetworkConnectionViewData) : ConnectionState()
}
