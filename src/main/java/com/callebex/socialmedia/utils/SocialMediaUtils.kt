/*
 * Maps short network codes to SocialMediaPlatforms values through a function stored in a companion
 * property.
 */
package com.callebex.socialmedia.utils

import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialMediaPlatforms

class SocialMediaUtils {

    companion object {
        val getSocialMediaPlatform = fun(network: String): SocialMediaPlatforms {
            return when (network) {
                "FB" -> SocialMediaPlatforms.Facebook
                "YT" -> SocialMediaPlatforms.Youtube
                "LI" -> SocialMediaPlatforms.LinkedIn
                "IG" -> SocialMediaPlatforms.Instagram
                "TW" -> SocialMediaPlatforms.Twitter
                "GMB" -> SocialMediaPlatforms.GoogleBusiness
                else -> {
                    // Any other code, including empty or lowercase ones, falls back to Facebook
                    // instead of failing, so callers cannot tell an unknown code from "FB".
                    SocialMediaPlatforms.Facebook
                }
            }
        }
    }

}
