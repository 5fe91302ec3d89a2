/*
 * Outcomes of confirming or removing a discovery, each a success or a failure that carries the
 * affected discovery's id.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist

sealed class DiscoveryActionResult {
    data class Confirmed(val discoveryId: String) : DiscoveryActionResult()
    data class ConfirmationFailed(val discoveryId: String) : DiscoveryActionResult()
    data class DiscoveryRemoved(val discoveryId: String) : DiscoveryActionResult()
    data class RemovalFailed(val discoveryId: String) : DiscoveryActionResult()
}
