/*
 * Enumerates six social platforms; ordinals follow declaration order from Facebook.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection;

public enum SocialMediaPlatforms {
    Facebook,
    Twitter,
    Instagram,
    Youtube,
    GoogleBusiness,
    LinkedIn
}
