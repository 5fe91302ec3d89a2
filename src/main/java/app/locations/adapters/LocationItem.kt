/*
 * Pairs a social link with its optional business location for list display, taking name, address
 * and avatar from the business location where present and falling back to the link's own data
 * otherwise.
 */
package app.locations.adapters

import com.callebex.socialmedia.refactor.ui.BaseFragmentPlaceholder
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation

class LocationItem(
  private val socialLink: SocialLink,
  val businessLocation: MyBusinessLocation?
) :
    BaseFragmentPlaceholder() {

    private val locationId = socialLink.linkId.toLong()

    val address: String?
        get() = businessLocation?.locationsData?.location?.readableAddress()

    fun getLocationName(): String? {
        // Falls back to the link's representable name when the business location, any nested level
        // or the name itself is null.
        return businessLocation?.locationsData?.location?.locationName ?: socialLink.getRepresentableName()
    }

    fun getAvatar(): String? {
        return businessLocation?.locationsData?.findAvatar()
    }

    fun getLink(): String? {
        return socialLink.link
    }
}
