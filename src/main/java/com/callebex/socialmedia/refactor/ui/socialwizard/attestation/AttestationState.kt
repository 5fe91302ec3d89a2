/*
 * Screen states: Loading first, then Update with the attestation text, or Error if loading it
 * failed.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation

sealed class AttestationState {
    data class Update(val data: ViewStateData) : AttestationState()
    data class Error(val throwable: Throwable) : AttestationState()
    object Loading : AttestationState()
}
