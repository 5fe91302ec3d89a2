package com.callebex.socialmedia.refactor.ui.socialaccounts.add.googlelist

import com.callebex.socialmedia.server.response.locations.googlelocation.GoogleLocation

/**
 * Wraps one location; the adapter does not bind a row whose location is null.
 */
class GoogleLocationItem(
    val location: GoogleLocation? = null,
    val selected: Boolean = false
) {
}
