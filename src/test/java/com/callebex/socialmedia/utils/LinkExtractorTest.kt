/*
 * Robolectric tests that LinkExtractor.findLastUrl returns the final URL across lines, and null
 * when the text has none or is empty.
 */
package com.callebex.socialmedia.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The post details link preview shows the last URL of the post text (LinkExtractor.findLastUrl). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkExtractorTest {

    @Test
    fun lastUrlOfTheTextWins() {
        // Of two URLs on separate lines, the later one is expected, with its path kept and the
        // trailing words dropped.
        assertEquals(
            "https://b.example/news",
            LinkExtractor.findLastUrl("first http://a.example\nthen https://b.example/news and more")
        )
    }

    @Test
    fun noUrlGivesNull() {
        assertNull(LinkExtractor.findLastUrl("no link here"))
        assertNull(LinkExtractor.findLastUrl(""))
    }
}
