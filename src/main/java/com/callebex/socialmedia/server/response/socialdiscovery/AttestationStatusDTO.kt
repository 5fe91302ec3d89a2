/*
 * Wraps a single boolean flag as a one-field data object.
 */
package com.callebex.socialmedia.server.response.socialdiscovery

data class AttestationStatusDTO(
    val value : Boolean
)
