/*
 * Loads social links from the links API. getFilteredLinks passes the server-side flags through,
 * then trims the result in memory. hasConnectedLink builds on that filtered list, while getLinks
 * uses the same endpoint unfiltered. Failed calls throw ControlledException with the raw error
 * body.
 */
package com.callebex.socialmedia.refactor.api.links

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.utils.SocialLinkUtils

class SocialLinksRetrofitService(private val api: LinksApi) : LinksService {
    override suspend fun getFilteredLinks(
        token: String,
        withLinkIdOnly: Boolean,
        includeInactive: Boolean,
        connected: Boolean?,
        manual: Boolean?,
        removeInternetScan: Boolean,
        scanned: Boolean?
    ): List<SocialLink> {
        val response = api.getLinks(token, includeInactive, connected, manual, scanned)
        if (response.isSuccessful) {
            return response.body()?.toMutableList()
                ?.run {
                    // Walk backwards so removals by index don't shift unvisited entries
                    for (i in lastIndex downTo 0) {
                        val link = this[i]
                        val networkCode = link.networkCode
                        // Links with no network code, or with an internet-scan code, go only when
                        // removeInternetScan is true. Otherwise they fall through to the
                        // manual-link check, which applies whatever that flag is.
                        if ((networkCode == null || SocialLinkCode.isInternetScan(networkCode)) && removeInternetScan)
                            removeAt(i)

                        else if (SocialLinkUtils.isConnectableManualLink(link))
                            removeAt(i)
                    }
                    // The linkId filter runs after the removals and returns a new list. A null
                    // body gives an empty list.
                    if (withLinkIdOnly) this.filter { it.linkId != null } else this
                } ?: listOf()

        } else {
            // The call wasn't successful. Throw an exception.
            val rawData = response.errorBody()?.string()
            throw ControlledException("Accounts could not be loaded", rawData)
        }
    }

    override suspend fun hasConnectedLink(token: String): Boolean {
        // Asks the server for active, connected links. Then it requires a kept link to have a
        // linkId and to have isConnected set.
        return getFilteredLinks(
                token = token,
                withLinkIdOnly = true,
                includeInactive = false,
                connected = true,
                manual = null,
                removeInternetScan = true,
                scanned = null
        ).any { it.isConnected }
    }


    override suspend fun getLinks(token: String): List<SocialLink> {
        // Inactive links are excluded, the other flags stay null, and the body is returned
        // unfiltered.
        val response = api.getLinks(token, false, null, null, null)
        if (response.isSuccessful) {
            return response.body() ?: listOf()
        } else {
            // The call wasn't successful. Throw an exception.
            val rawData = response.errorBody()?.string()
            throw ControlledException("Accounts could not be loaded", rawData)
        }
    }
}
