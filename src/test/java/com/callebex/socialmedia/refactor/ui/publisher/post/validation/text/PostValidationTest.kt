package com.callebex.socialmedia.refactor.ui.publisher.post.validation.text

import android.webkit.WebView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/**
 * "Next" has the stand-in scan the text for its trigger words; a text with some is shown
 * with them marked, "Edit" goes back to the entry and "Continue" on to the post's actions.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class PostValidationTest {
    private fun shownHtml(publisher: androidx.appcompat.app.AppCompatActivity): String? =
        (Shadow.extract(publisher.findViewById<WebView>(R.id.post_validation_message)) as ShadowWebView)
            .lastLoadDataWithBaseURL?.data

    @Test
    fun triggerWordsAreMarkedThenEditOrContinue() {
        val text = "Get pre-approved today at the lowest rate in town"
        val publisher = P.open()
        P.startNewPost(publisher)
        Screens.type(publisher, P.TEXT_HINT, text)
        P.selectAccounts(publisher, "Jane Doe Mortgages")

        P.next(publisher) { P.destination(publisher).id == R.id.postValidationFragment }
        Screens.waitFor { shownHtml(publisher) != null }
        val html = shownHtml(publisher)!!
        assertTrue(html, html.contains("Get <mark>pre-approved</mark> today at the <mark>lowest rate</mark> in town"))
        assertTrue(P.dialogTexts().isEmpty())

        // "Edit": back to the entry, no actions offered
        Screens.click(publisher, "Edit")
        P.waitForScreen(publisher, R.id.postEntryFragment)
        Screens.waitForText(publisher, text)
        assertTrue(P.dialogTexts().isEmpty())

        // "Continue": the actions, and the text is saved as written
        P.next(publisher) { P.destination(publisher).id == R.id.postValidationFragment }
        Screens.click(publisher, "Continue")
        P.waitForDialog("Post now")
        Screens.clickInDialog("Save draft")
        P.waitForScreen(publisher, R.id.publisherMenuFragment)
        assertEquals(text, P.posts().last()["text"].asString)
    }
}
