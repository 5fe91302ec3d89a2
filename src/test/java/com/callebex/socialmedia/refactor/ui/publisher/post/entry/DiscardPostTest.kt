package com.callebex.socialmedia.refactor.ui.publisher.post.entry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Closing an entry with content asks to discard it, or for a draft or scheduled post, to remove it. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class DiscardPostTest {
    @Test
    fun closingAsksToDiscardANewPostOrRemoveADraft() {
        val publisher = P.open()
        val close = { publisher.findViewById<View>(R.id.toolbar_navigation_btn).performClick(); Screens.idle() }
        val postsBefore = P.posts().size

        // an empty new post closes without asking
        P.startNewPost(publisher)
        close()
        assertEquals(R.id.publisherMenuFragment, P.destination(publisher).id)

        // with text: discard (a new post cannot be removed)
        P.startNewPost(publisher)
        Screens.type(publisher, P.TEXT_HINT, "Not sure about this one")
        close()
        P.waitForDialog("Discard changes")
        assertFalse(P.dialogTexts().contains("Remove post"))
        Screens.clickInDialog("Discard changes")
        assertEquals(R.id.publisherMenuFragment, P.destination(publisher).id)
        assertEquals(postsBefore, P.posts().size)

        // a draft: remove it from the stand-in and its list
        Screens.click(publisher, "Drafts")
        Screens.waitForText(publisher, "Draft: three tips for first-time buyers")
        Screens.click(publisher, "Draft: three tips for first-time buyers")
        P.waitForScreen(publisher, R.id.postEntryFragment)
        Screens.waitForText(publisher, "Draft: three tips for first-time buyers")
        close()
        P.waitForDialog("Remove post")
        Screens.clickInDialog("Remove post")
        P.waitForScreen(publisher, R.id.postListDraftFragment)
        assertNull(P.post(203))
        Screens.waitFor { publisher.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == 0 }
    }
}
