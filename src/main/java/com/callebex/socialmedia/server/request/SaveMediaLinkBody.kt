/*
 * Request body carrying one link string under JSON key link.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class SaveMediaLinkBody(@SerializedName("link") val link: String) {
}
