package com.callebex.socialmedia.utils

import android.text.Html
import android.text.Spanned

object MessageTruncator {

    /**
     * @param source the HTML text to convert to formatted [Spanned] text.
     */
    fun toSpanned(source: String?) = Html.fromHtml(source, /* flags= */ 0)

    /**
     * Each search resumes after the previous match, so overlapping occurrences are not counted.
     */
    private fun countOccurrences(input: String, search: String): Int = buildList<Int> {
        var index = input.indexOf(search)
        while (index != -1) {
            add(index)
            index = input.indexOf(search, index + search.length)
        }
    }.size

    private fun stripLinkTags(input: String): String {
        val startTagIndex = input.indexOf("<a href")
        if (startTagIndex == -1) return input.removeSuffix("…")
        return input.substring(0, startTagIndex)
    }

    private fun hasBalancedLinkTags(input: String): Boolean {
        val startTagCount = countOccurrences(input, "<a href")
        val endTagCount = countOccurrences(input, "</a>")
        return startTagCount == endTagCount
    }

    private fun isLongMessage(input: String) = input.length > 150

    private fun truncateText(input: String): String {
        return if (isLongMessage(input)) {
            // Keeps 149 characters plus the ellipsis, so the result is 150 characters long.
            val truncatedText = input.substring(0, 149)
            "$truncatedText…"
        } else {
            input
        }
    }

    /**
     *  Truncates long messages; if the truncated message has unbalanced <a href></a> tags,
     *  everything from the first link tag on is stripped away.
     */
    fun truncateMessage(message: String): String {
        val spanned: Spanned = this.toSpanned(message)

        val messageLength = spanned.length

        // Length is measured on the rendered text, but the truncation below cuts the raw HTML
        // string.
        if (messageLength < 150) return message

        val truncatedText = truncateText(message)
        // Check for balanced <a href></a> tags
        val isBalanced = hasBalancedLinkTags(truncatedText)
        if (!isBalanced) {
            // Trims spaces and control characters before adding the ellipsis.
            val input = stripLinkTags(truncatedText).trim { it <= ' ' }
            return "$input…"
        }
        return truncatedText
    }
}
