/*
 * Builds location items for a tenant by fetching its social links, keeping only the GMB ones, and
 * pairing each with the connected business location whose linkId matches. The output follows the
 * order of the filtered links, one item per link. A link with no matching location still gets an
 * item, with a null location.
 */
package com.callebex.socialmedia.refactor.repository

import com.callebex.socialmedia.refactor.api.links.LinksService
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation
import app.api.TagService
import app.locations.adapters.LocationItem

class MyBusinessRepository(
    private val socialLinksService: LinksService,
    private val myBusinessService: MyBusinessService,
) : TagService {


    override suspend fun getLocationItems(tenantId: String): List<LocationItem> {
        val gmbLinks =
            fetchGmbLinks(tenantId).let { filterGmbLinks(it) }
        val locations: List<MyBusinessLocation> =
            myBusinessService.getConnectedLocations(tenantId)
        return mergeLinksWithLocations(gmbLinks, locations)
    }


    fun mergeLinksWithLocations(
        gmbLinks: List<SocialLink>,
        locations: List<MyBusinessLocation>
    ): List<LocationItem> {
        return gmbLinks.map { link ->
            val location = findLocationForLink(link.linkId.toLong(), locations)
            LocationItem(link, location)
        }
    }

    // Method to find a location for a given link ID
    fun findLocationForLink(
        linkId: Long,
        locations: List<MyBusinessLocation>?
    ): MyBusinessLocation? {
        // If several locations share a linkId, the first one wins. A null list or no match gives
        // null.
        return locations?.find { it.linkId == linkId }
    }


    suspend fun fetchGmbLinks(tenantId: String): List<SocialLink> {
        // Only fixed arguments are passed here. The GMB restriction is applied afterwards by
        // getLocationItems through filterGmbLinks.
        return socialLinksService.getFilteredLinks(tenantId, false, false, false, null, true, null)
    }

    fun filterGmbLinks(links: List<SocialLink>?): List<SocialLink> {
        // Keep only GMB links
        return links?.filter { it.networkCode == SocialLinkCode.GMB } ?: emptyList()
    }


}
