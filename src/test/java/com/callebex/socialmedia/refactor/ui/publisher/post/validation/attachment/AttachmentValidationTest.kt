package com.callebex.socialmedia.refactor.ui.publisher.post.validation.attachment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * "Next" checks the attachments against the limits of `GET env` for the selected networks;
 * what fails is listed per network, and "Edit" goes back to the entry.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class AttachmentValidationTest {
    @Test
    fun attachmentsOverTheLimitsAreListedPerNetworkAndEditGoesBack() {
        // Facebook takes images of up to 100 bytes here
        P.putEnv("""{"sm.publisher.attachment.image.maxSizeFb": 100}""")
        val publisher = P.open()
        P.startNewPost(publisher)
        Screens.type(publisher, P.TEXT_HINT, "Our newest listing")
        P.selectAccounts(publisher, "Jane Doe Mortgages", "Lakeside Mortgage - Springfield")
        // too small for Google My Business, too large for Facebook
        P.pickImage(publisher, "small.png", 200, 200)
        val list = publisher.findViewById<RecyclerView>(R.id.post_entry_list)
        Screens.waitFor { list.findViewById<View>(R.id.attachment_remove)?.visibility == View.VISIBLE && P.toolbarAction(publisher).isEnabled }

        P.next(publisher) { P.destination(publisher).id == R.id.attachmentValidationFragment }
        Screens.waitForText(publisher, "Facebook images must be smaller than")
        val shown = Screens.texts(publisher)
        assertTrue(Screens.dump(publisher), shown.contains("Google My Business images must be at least 250 × 250 pixels"))
        assertTrue(shown.indexOf("Facebook") < shown.indexOfFirst { it.startsWith("Facebook images") })
        assertTrue(P.dialogTexts().isEmpty())

        Screens.click(publisher, "Edit")
        P.waitForScreen(publisher, R.id.postEntryFragment)
        Screens.waitForText(publisher, "Our newest listing")
        assertEquals(1, list.adapter!!.itemCount)
    }
}
