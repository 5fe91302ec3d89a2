/*
 * One-shot signals from the attestation view model: advance or show an error.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation

sealed class AttestationEvent {
    object NavigateNext: AttestationEvent()
    object ShowError: AttestationEvent()
}
