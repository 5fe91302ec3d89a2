package com.callebex.socialmedia.utils

import android.text.TextUtils
import android.util.Patterns

object LinkExtractor {

    /**
     *
     * @param text the text to extract the last url from
     * @return the last url found in the text or null if no url is found
     */
    fun findLastUrl(text: String): String? {
        if (TextUtils.isEmpty(text)) return null

        val items = text.replace("\n", " ").split(" ").toTypedArray()
        if (items.isEmpty()) return null

        // Scans tokens from the end so the last match wins. Each whole token must match WEB_URL,
        // so surrounding punctuation stops a match.
        items.indices.reversed()
            .forEach { index ->
                val matcher = Patterns.WEB_URL.matcher(items[index])
                if (matcher.matches()) return items[index]
            }

        return null
    }
}
