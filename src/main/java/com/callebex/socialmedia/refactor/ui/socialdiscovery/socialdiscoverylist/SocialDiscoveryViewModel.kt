/*
 * Loads the discovery list for the id from getNmlsId and publishes it on state. It also runs the
 * "mine" and "not mine" actions through PublisherService and reports each outcome on events.
 * discoveriesById caches loaded items by id and drops an entry once its action succeeds. Results
 * reach the UI only through these two flows: state for list loading and events for per-item
 * outcomes.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist

import androidx.lifecycle.viewModelScope
import app.api.PublisherService
import logging.Logger
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.SocialDiscovery
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SocialDiscoveryViewModel(
    private val socialAccountsRepository: PublisherService,
) : BaseViewModel() {
    /**
     * Starts as Refresh; a failed load is logged and becomes LoadFailed.
     */
    private val mutableState = MutableStateFlow<DiscoveryListEvent>(DiscoveryListEvent.Refresh)
    /**
     * As a StateFlow, it gives new collectors the latest value right away.
     */
    val state = mutableState.asStateFlow()

    /**
     * With the default of no replay, a result emitted while nothing is collecting is dropped, not
     * kept for a later collector.
     */
    private val mutableEvents = MutableSharedFlow<DiscoveryActionResult>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Each load adds to this map without clearing it, so ids missing from a newer response stay
     * cached.
     */
    private val discoveriesById = HashMap<String, SocialDiscovery>()

    fun loadData() {
        viewModelScope.launch {
            // When getNmlsId returns null, nothing is requested and no state is sent.
            val nmlsId = getNmlsId() ?: return@launch

            try {
                val viewData = socialAccountsRepository.getSocialDiscoveryList(nmlsId)

                // If two items share an id, the later one wins in the map, but the full list with
                // both items still goes to the UI.
                viewData.forEach { discoveriesById[it.id] = it }

                mutableState.emit(DiscoveryListEvent.OnDataReceived(DiscoveryListData(viewData)))
            } catch (e: Exception) {
                Logger.error(e)
                mutableState.emit(DiscoveryListEvent.LoadFailed)
            }
        }
    }

    /**
     * The local entry is dropped only after confirmDiscovery succeeds. A failure emits
     * ConfirmationFailed with the same id.
     */
    val onMinesClickListener: (String) -> Unit = {
        viewModelScope.launch {
            val nmlsId = getNmlsId() ?: return@launch

            try {
                // Here "it" is the discovery id given to the listener, the same id the adapter
                // passes from its mine button.
                socialAccountsRepository.confirmDiscovery(nmlsId, it)
            } catch (e: Exception) {
                mutableEvents.emit(DiscoveryActionResult.ConfirmationFailed(it))
                return@launch
            }

            try {
                discoveriesById.remove(it)
                mutableEvents.emit(DiscoveryActionResult.Confirmed(it))
            } catch (e: Exception) {
                mutableEvents.emit(DiscoveryActionResult.ConfirmationFailed(it))
                return@launch
            }
        }
    }

    /**
     * Uses the same order as above, with dismissDiscovery, DiscoveryRemoved and RemovalFailed.
     */
    val onNotMinesClickListener: (String) -> Unit = {
        viewModelScope.launch {
            val nmlsId = getNmlsId() ?: return@launch

            try {
                socialAccountsRepository.dismissDiscovery(nmlsId, it)
            } catch (e: Exception) {
                mutableEvents.emit(DiscoveryActionResult.RemovalFailed(it))
                return@launch
            }

            try {
                discoveriesById.remove(it)
                mutableEvents.emit(DiscoveryActionResult.DiscoveryRemoved(it))
            } catch (e: Exception) {
                mutableEvents.emit(DiscoveryActionResult.RemovalFailed(it))
                return@launch
            }
        }
    }

    companion object
}
