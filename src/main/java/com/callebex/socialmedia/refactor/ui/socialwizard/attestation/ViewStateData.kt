/*
 * Content of the Update state; by default the next button is enabled and nothing is loading.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation

data class ViewStateData(
    val nextButtonEnabled: Boolean = true,
    val attestationText: String? = null,
    val isLoading: Boolean = false
)
