package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist

/**
 * These are the events the discovery list reacts to: new data arriving, a refresh request or a
 * failed load.
 */
sealed class DiscoveryListEvent{
    data class OnDataReceived(val data: DiscoveryListData): DiscoveryListEvent()
    object Refresh: DiscoveryListEvent()
    object LoadFailed: DiscoveryListEvent()
}
