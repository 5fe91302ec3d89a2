/*
 * Formats a byte count as a readable size with one decimal and a 1024-based unit letter.
 */
package com.callebex.socialmedia.utils

import java.util.Locale

object FileSizeFormatter {

    fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val roundTo = 1

        var value = bytes.toDouble()
        var i = 0
        // Divides until under 1024, capped at six steps; 1536 gives 1.5 with i=1, so unit 'K' and
        // "1.5 KB".
        while (value >= 1024 && i < 6) {
            value /= 1024
            i++
        }

        val unit = "KMGTPE"[i - 1]
        return StringBuilder(9)
            .append(String.format(Locale.getDefault(), "%.${roundTo}f ", value))
            .append(unit)
            .append('B')
            .toString()
    }

}
