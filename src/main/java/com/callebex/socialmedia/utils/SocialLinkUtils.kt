package com.callebex.socialmedia.utils

import com.callebex.socialmedia.server.response.SocialLink
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

object SocialLinkUtils {

    fun isConnectableManualLink(socialLink: SocialLink): Boolean {
        return socialLink.isManual && socialLink.canConnectSocial()
    }

    /**
     * These are substring tests anywhere in the string, not host comparisons.
     */
    fun isFacebookLink(link: String): Boolean {
        val isFacebook = link.contains("facebook.com", true) ||
                link.contains("fb.me", true) ||
                link.contains("fb.com", true)

        return isFacebook
    }

    fun isGoogleLink(normalizedLink: String, link: String): Boolean {
        // Case-insensitive on the normalized link but case-sensitive on the raw link. Both must
        // contain "google.com".
        val isGoogle = normalizedLink.contains("google.com", true) &&
                link.contains("google.com")

        return isGoogle
    }

    fun isInstagramLink(link: String): Boolean = link.contains("instagram.com", true)

    fun isLinkedInLink(link: String): Boolean =
        link.contains("linkedin.com", true) || link.contains("lnkd.in", true)

    fun isTwitterLink(link: String): Boolean {
        val isTwitter = link.contains("twitter.com", true) ||
                link.contains("t.co", true)

        return isTwitter
    }

    fun isYouTubeLink(link: String): Boolean {
        val isYouTube = link.contains("youtube.com", true) ||
                link.contains("youtu.be", true) ||
                link.contains("y2u.be", true)

        return isYouTube
    }

    /**
     * Extracts the domain name from a given URL.
     *
     * This function handles URLs with or without protocols (http or https)
     * and attempts to return the domain name.
     *
     * @param url The URL string to extract the domain from.
     * @return The extracted domain name, or the URL stripped of protocol and common prefixes if parsing fails.
     */
    fun extractDomain(url: String): String {
        // Normalize the URL by converting to lowercase and trimming
        var normalizedUrl = url.lowercase(Locale.getDefault()).trim { it <= ' ' }

        // Add protocol if missing
        if (!normalizedUrl.startsWith("http://") && !normalizedUrl.startsWith("https://")) {
            // URL needs a protocol; without one, parsing throws MalformedURLException.
            normalizedUrl = "http://$normalizedUrl"
        }

        return try {
            val parsedUrl = URL(normalizedUrl)
            val host = parsedUrl.host

            // Keep only the last two parts of the host
            val domainParts = host.split(".")
            val domain = if (domainParts.size > 1) {
                domainParts[domainParts.size - 2] + "." + domainParts[domainParts.size - 1]
            } else {
                domainParts[0]
            }

            Timber.d("Parsed url: %s", domain)
            domain
        } catch (e: MalformedURLException) {
            // Fallback strips the protocol and common prefixes. Each replace acts anywhere in the
            // string, not only at the start.
            normalizedUrl.replace("https://", "").replace("http://", "")
                .replace("www.", "").replace("www2.", "").replace("m.", "")
                .lowercase(Locale.getDefault()).trim { it <= ' ' }
        }
    }
}
