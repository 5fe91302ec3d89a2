/*
 * Runs a wizard where the user picks social networks and then connects them, keeping per-platform
 * selection options and link statuses in two mutable maps. On creation every platform is seeded as
 * unselected, then existing links from the publisher service are merged in by updateFromLinks,
 * which also recomputes the selected count. UI callbacks are lambda properties that launch on
 * viewModelScope, change the maps, and publish copies of them through two StateFlows and three
 * SharedFlows. The SharedFlows have no replay, so only collectors active at emission time receive
 * their events.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard

import androidx.lifecycle.viewModelScope
import app.api.PublisherService
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection.SocialConnectionEvent
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.ConnectionState
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SelectionOptions
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SelectionState
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialMediaPlatforms
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialNetworkConnectionViewData
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialNetworkSelectionViewData
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.enums.SocialLinkStatus
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class SocialWizardViewModel(
    private val analyticsManager: AnalyticsManager,
    private val socialAccountsRepository: PublisherService
) : BaseViewModel() {

    /**
     * Only read by closeWizardAction, which sends its value at that moment on closeFlow; nothing
     * in this class assigns it.
     */
    var inProgress: Boolean = false
    /**
     * The number of selected platforms, which decides nextEnabled. Toggles move it by one, and
     * updateFromLinks resets it to the number of links whose code maps to a platform.
     */
    private var connectedCount: Int = 0

    /**
     * Each platform's SelectionOptions: seeded as SelectionOptions(false, true) in init and
     * replaced with SelectionOptions(true, false) once a link or successful connection is seen.
     */
    private val platformStates: MutableMap<SocialMediaPlatforms, SelectionOptions> = mutableMapOf()
    /**
     * Holds entries only for platforms that were toggled on, linked or connected; toggling a
     * platform off removes its entry.
     */
    private val platformStatuses: MutableMap<SocialMediaPlatforms, SocialLinkStatus> = mutableMapOf()

    private val networkSelectionState: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.Empty)
    /**
     * Built with no replay or buffer, so an event emitted with no collector is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val connectionEvents: MutableSharedFlow<SocialConnectionEvent> = MutableSharedFlow()
    private val wizardState: MutableStateFlow<SelectionState> = MutableStateFlow(SelectionState.Empty)
    private val selectionEvents: MutableSharedFlow<SocialNetworkSelectionViewData> = MutableSharedFlow()
    private val closeEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val selectionFlow: SharedFlow<SocialNetworkSelectionViewData> = selectionEvents.asSharedFlow()

    val wizardStateFlow: StateFlow<SelectionState> = wizardState.asStateFlow()

    val networkSelectionFlow: StateFlow<ConnectionState> = networkSelectionState.asStateFlow()

    val connectionFlow: SharedFlow<SocialConnectionEvent> = connectionEvents.asSharedFlow()

    val closeFlow: SharedFlow<Boolean> = closeEvents.asSharedFlow()

    /**
     * Prefixes the click label with a fixed screen name, so "onConnectTwitterClick" is logged as
     * "SocialNetworkConnectionFragment onConnectTwitterClick".
     */
    private val viewClickTracker: (String) -> Unit = {
        analyticsManager.logViewClick(
            String.format(
                Locale.getDefault(),
                "%s %s",
                "SocialNetworkConnectionFragment",
                it
            )
        )
    }

    /**
     * A null code or any code not listed gives null, which makes updateFromLinks skip that link
     * and leave it out of connectedCount.
     */
    private val socialLinkCodeMapper: (SocialLinkCode?) -> SocialMediaPlatforms? = {
        when (it) {
            SocialLinkCode.FB -> SocialMediaPlatforms.Facebook
            SocialLinkCode.GMB -> SocialMediaPlatforms.GoogleBusiness
            SocialLinkCode.LI -> SocialMediaPlatforms.LinkedIn
            SocialLinkCode.TW -> SocialMediaPlatforms.Twitter
            SocialLinkCode.YT -> SocialMediaPlatforms.Youtube
            SocialLinkCode.IG -> SocialMediaPlatforms.Instagram

            else -> null
        }
    }

    /**
     * Only logs the click and emits a connection request; the maps change later, when
     * successfulConnectionHandler is called for the platform.
     */
    val connectClickHandler: (SocialMediaPlatforms) -> Unit = { platform ->
        viewModelScope.launch {
            when (platform) {
                SocialMediaPlatforms.Facebook -> {
                    Timber.i("Facebook Click")
                    viewClickTracker("onConnectFacebookClick")
                    // Facebook gets its own event type; every other platform uses the generic
                    // AttemptConnection.
                    connectionEvents.emit(SocialConnectionEvent.AttemptFacebookConnection(platform))
                }

                SocialMediaPlatforms.Twitter -> {
                    viewClickTracker("onConnectTwitterClick")
                    connectionEvents.emit(SocialConnectionEvent.AttemptConnection(platform))
                }

                SocialMediaPlatforms.Instagram -> {
                    viewClickTracker("onConnectInstagramClick")
                    connectionEvents.emit(SocialConnectionEvent.AttemptConnection(platform))
                }

                SocialMediaPlatforms.Youtube -> {
                    viewClickTracker("onConnectYoutubeClick")
                    connectionEvents.emit(SocialConnectionEvent.AttemptConnection(platform))
                }

                SocialMediaPlatforms.GoogleBusiness -> {
                    viewClickTracker("onConnectGoogleMyBusinessClick")
                    connectionEvents.emit(SocialConnectionEvent.AttemptConnection(platform))
                }

                SocialMediaPlatforms.LinkedIn -> {
                    viewClickTracker("onConnectLinkedInClick")
                    connectionEvents.emit(SocialConnectionEvent.AttemptConnection(platform))

                }
            }
        }
    }


    /**
     * Does nothing for a platform with no entry in platformStates.
     */
    val toggleSelectionHandler: (SocialMediaPlatforms) -> Unit = { key ->
        viewModelScope.launch {
            val currentValue = platformStates[key]

            if (currentValue != null) {
                // With connectedCount at 1 and Twitter selected, a toggle removes Twitter's status
                // and drops the count to 0, so nextEnabled turns false.
                if (currentValue.isSelected) {
                    platformStatuses.remove(key)
                    connectedCount--
                } else {
                    platformStatuses[key] = SocialLinkStatus.NOT_CONNECTED
                    connectedCount++
                }

                // The stored SelectionOptions is changed in place, so the object held in earlier
                // map copies changes too; the maps themselves are new copies.
                currentValue.isSelected = !currentValue.isSelected
                platformStates[key] = currentValue
                // The same selection goes out twice: as a one-off event on selectionFlow and as
                // the latest state on wizardStateFlow.
                selectionEvents.emit(
                    SocialNetworkSelectionViewData(
                        selectionMap = snapshotPlatformStates(),
                        nextEnabled = connectedCount > 0
                    )
                )
                wizardState.emit(
                    SelectionState.Update(
                        data = SocialNetworkSelectionViewData(
                            selectionMap = snapshotPlatformStates(),
                            nextEnabled = connectedCount > 0
                        )
                    )
                )
                // Republishing the statuses lets the connection step show the platform added as
                // NOT_CONNECTED or removed.
                networkSelectionState.emit(
                    ConnectionState.Update(
                        data = SocialNetworkConnectionViewData(snapshotStatuses())
                    )
                )
            }
        }
    }


    /**
     * Marks the platform as linked the same way updateFromLinks does, but leaves connectedCount
     * alone.
     */
    val successfulConnectionHandler: (SocialMediaPlatforms) -> Unit = { platform ->
        viewModelScope.launch {
            platformStatuses[platform] = SocialLinkStatus.CONNECTED
            platformStates[platform] = SelectionOptions(true, false)
            networkSelectionState.emit(
                ConnectionState.Update(
                    data = SocialNetworkConnectionViewData(snapshotStatuses())
                )
            )
            // nextEnabled is not passed here, so this update takes the constructor's default
            // instead of the value derived from connectedCount.
            wizardState.emit(
                SelectionState.Update(
                    data = SocialNetworkSelectionViewData(
                        selectionMap = snapshotPlatformStates()
                    )
                )
            )
        }
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel the close emission.
     */
    val closeWizardAction: () -> Job = {
        viewModelScope.launch {
            closeEvents.emit(inProgress)
        }
    }

    init {
        viewModelScope.launch {

            // Seeding runs before loading, so platforms without a link keep the unselected
            // options.
            SocialMediaPlatforms.values().forEach {
                platformStates[it] = SelectionOptions(false, true)
            }

            try {
                // With no key the coroutine ends here and publishes nothing, leaving both
                // StateFlows at Empty.
                val socialKey = nmlsId ?: return@launch
                updateFromLinks(socialAccountsRepository.getConnectedLinks(socialKey))
            } catch (error: Exception) {
                // On a failed load only the seeded selection map is published, with nextEnabled
                // omitted; networkSelectionState stays Empty.
                wizardState.value =
                    SelectionState.Update(
                        SocialNetworkSelectionViewData(
                            snapshotPlatformStates()
                        )
                    )
            }

        }
    }


    /**
     * Flows get copies of the maps, so later changes to the maps do not alter a value already
     * published.
     */
    private fun snapshotStatuses() = platformStatuses.toMap()
    private fun snapshotPlatformStates() = platformStates.toMap()


    /**
     * Merges server links into the maps: each mapped link marks its platform as linked, and its
     * status replaces the stored one only where the rules below allow.
     */
    private fun updateFromLinks(links: List<SocialLink>) {
        links.forEach { socialLink ->
            val networkKey = socialLinkCodeMapper(socialLink.networkCode) ?: return@forEach

            // Update the connect/disconnect button states
            platformStates[networkKey] =
                SelectionOptions(true, false)

            // A stored status comes from an earlier toggle, connection or load, and decides
            // whether the server's status may replace it.
            val currentStatus = platformStatuses[networkKey]

            if (currentStatus != null) {
                if (currentStatus == SocialLinkStatus.DISCONNECTED) {
                    // The user manually connected again
                    if (socialLink.status == SocialLinkStatus.CONNECTED) {
                        platformStatuses[networkKey] = socialLink.status
                    }
                } else if (currentStatus == SocialLinkStatus.INSUFFICIENT_PERMISSIONS) {
                    // Keep the insufficient status until the link reads as connected or disconnected
                    if (socialLink.status == SocialLinkStatus.CONNECTED ||
                        socialLink.status == SocialLinkStatus.DISCONNECTED
                    ) {
                        // For example, a stored INSUFFICIENT_PERMISSIONS stays when the link reads
                        // NOT_CONNECTED, but becomes DISCONNECTED when the link reads
                        // DISCONNECTED.
                        platformStatuses[networkKey] = socialLink.status
                    }
                } else if (currentStatus != SocialLinkStatus.CONNECTED) {
                    // A connected status is never overridden
                    platformStatuses[networkKey] = socialLink.status
                }
            } else {
                // With no stored status the server's status is taken as is.
                platformStatuses[networkKey] = socialLink.status
            }
        }

        // This counts only links whose code maps to a platform; the others were skipped
        // above.
        connectedCount = links.count { socialLinkCodeMapper(it.networkCode) != null }

        // The count just assigned counts links, not platforms: two FB links and one unmapped code
        // give 2, so nextEnabled is true. These StateFlows are set through value rather than emit.
        wizardState.value =
            SelectionState.Update(
                SocialNetworkSelectionViewData(
                    snapshotPlatformStates(),
                    connectedCount > 0
                )
            )
        networkSelectionState.value = ConnectionState.Update(
            data = SocialNetworkConnectionViewData(snapshotStatuses())
        )
    }

    /**
     * Loads the same links again and merges them over the current maps, so statuses kept by the
     * merge rules survive. On failure the error is only logged and the published state is left as
     * it was.
     */
    fun refreshData() {
        viewModelScope.launch {
            val socialKey = nmlsId ?: return@launch
            try {
                updateFromLinks(
                    socialAccountsRepository.getConnectedLinks(socialKey)
                )
            } catch (error: Exception) {
                Timber.e(error)
            }
        }
    }
}
