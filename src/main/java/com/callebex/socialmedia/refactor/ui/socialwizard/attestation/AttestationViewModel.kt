/*
 * Fetches the attestation text once when created, and submits the attestation when
 * confirmAttestationAction is invoked. Both coroutines need the ID from getNmlsId() and stop
 * silently when it is null. Lasting results go to uiState. One-shot results, navigation or an
 * error, go to events.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation

import androidx.lifecycle.viewModelScope
import app.api.PublisherService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AttestationViewModel(
    private val socialAccountsRepository: PublisherService
) : BaseViewModel() {

    private val mutableUiState = MutableStateFlow<AttestationState>(AttestationState.Loading)
    val uiState: StateFlow<AttestationState> = mutableUiState.asStateFlow()

    /**
     * With no replay, an event emitted while no collector is subscribed is dropped.
     */
    private val mutableEvents = MutableSharedFlow<AttestationEvent>()
    val events: SharedFlow<AttestationEvent> = mutableEvents.asSharedFlow()

    /**
     * A call made while a previous disconnect is still running returns that running job.
     */
    private var confirmJob: Job? = null

    /**
     * Repeated invocations while a submit runs return the same job, so the attestation is
     * submitted once; a finished job is replaced by a new launch.
     */
    val confirmAttestationAction: () -> Job = {
        confirmJob?.takeIf { it.isActive } ?: viewModelScope.launch {
            val nmlsId = getNmlsId() ?: return@launch

            try {
                // The prior state, such as the Update holding the text, is saved so the screen
                // returns to it after a successful submit.
                val previousState = mutableUiState.value
                mutableUiState.value = AttestationState.Loading
                socialAccountsRepository.submitAttestation(nmlsId)
                mutableEvents.emit(AttestationEvent.NavigateNext)
                mutableUiState.value = previousState
            } catch (e: Exception) {
                mutableEvents.emit(AttestationEvent.ShowError)
                Timber.e(e)
            }
        }.also { confirmJob = it }
    }

    init {
        viewModelScope.launch {
            val nmlsId = getNmlsId() ?: return@launch

            try {
                // The returned text fills attestationText, and the other ViewStateData fields keep
                // their defaults.
                val authUrl = socialAccountsRepository.getAttestationText(nmlsId)
                mutableUiState.value = AttestationState.Update(
                    ViewStateData(
                        attestationText = authUrl
                    )
                )
            } catch (e: Exception) {
                // Load failures are kept as state, while submit failures go out as a ShowError
                // event.
                mutableUiState.value = AttestationState.Error(e)
            }
        }
    }
}
