/*
 * Exercises the content library's template screens against backend state. openLakesideTemplates
 * reaches one company's template list. The first test posts a template and inspects the stored
 * post; the second seeds extra templates to cover paging, folders, search and tag filtering.
 * Navigation is confirmed with waitForDestination, and stored data is read as JSON under the state
 * lock.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.clickInDialog
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.pass
import com.callebex.socialmedia.refactor.ui.waitForDestination
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Templates by company, folder, search and tag, and a template posted from the post entry. */
@RunWith(AppTestRunner::class)
class TemplatesTest {
    /**
     * The seeded Open House template text; the post editor must be filled with exactly this and
     * the stored post must carry it.
     */
    private val openHouse = "Join us for an open house this weekend! Bring your questions about financing."

    private fun openLakesideTemplates(): Activity {
        val library = openFromMainMenu("Content library")
        Screens.click(library, "Templates")
        Screens.waitForText(library, "Lakeside Mortgage")
        // Lakeside Mortgage's templates, folders and tags are what both tests rely on.
        Screens.click(library, "Lakeside Mortgage")
        waitForDestination(library, R.id.nav_host_content_library, R.id.templateListFragment)
        Screens.waitForText(library, "Open House")
        return library
    }

    @Test
    fun aTappedTemplateIsPostedThroughTheTemplateEndpoint() {
        val library = openLakesideTemplates()
        Screens.click(library, "Open House")
        waitForDestination(library, R.id.nav_host_content_library, R.id.postEntryFragment)
        val text = library.findViewById<EditText>(R.id.post_entry_content)
        // The editor is filled after the navigation, so the test waits until its text equals the
        // template's.
        Screens.waitFor { text.text.toString() == openHouse }

        // Controls without a text label are clicked by view id.
        library.findViewById<android.view.View>(R.id.post_entry_selected_social_accounts_button).performClick()
        Screens.waitForText(library, "Jane Doe Mortgages")
        Screens.click(library, "Jane Doe Mortgages")
        // The same toolbar view acts as Done here and as Next below; waiting for "1 account" in
        // between makes sure the picker has closed.
        library.findViewById<android.view.View>(R.id.toolbar_action_text_view).performClick() // Done
        Screens.waitForText(library, "1 account")
        library.findViewById<android.view.View>(R.id.toolbar_action_text_view).performClick() // Next
        clickInDialog("Post now")
        waitForDestination(library, R.id.nav_host_content_library, R.id.postDetailsFragment)

        val state = AppTestRunner.backend().state()
        synchronized(state) {
            // The account's newest post is the one just sent. Besides the template flag, text and
            // SENT status, linkIds must hold exactly one id, which single() enforces.
            val post = state.account("1234567").posts().last()
            assertTrue(post.get("templated").asBoolean)
            assertEquals(openHouse, post.get("text").asString)
            assertEquals("SENT", post.get("status").asString)
            assertEquals(101L, post.getAsJsonArray("linkIds").single().asLong)
            assertEquals(602L, post.getAsJsonArray("attachments")[0].asJsonObject.get("id").asLong)
        }
    }

    @Test
    fun theListIsPagedFoldersAreNavigableAndTheListIsSearchedAndFilteredByTags() {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            val templates = state.account("1234567").array("templates")
            // Adds 21 templates with ids from 7100 + 1 = 7101 to 7100 + 21 = 7121 and no tags or
            // attachments. They appear in Lakeside Mortgage's list, so tpoId 11 places them there.
            for (i in 1..21) templates.add(JsonObject().apply {
                addProperty("id", 7100 + i); addProperty("tpoId", 11); addProperty("type", "template")
                addProperty("name", "Zoning note $i"); addProperty("text", "Zoning changes in town, part $i.")
                add("tagIds", JsonArray()); add("attachments", JsonArray()); add("targetNetworkCodes", JsonArray())
            })
        }
        val library = openLakesideTemplates()
        // 24 entries at the top level, in pages of 20: the last comes with the second page
        val list = library.findViewById<RecyclerView>(R.id.template_list)
        // Scrolling to position 19, the last of the first 20, brings on the second page; the wait
        // for 24 items confirms that it arrived.
        list.scrollToPosition(19)
        Screens.waitFor { list.adapter!!.itemCount == 24 }
        list.scrollToPosition(23)
        // "Zoning note 9" is looked for at the end of the list, where a text order of names puts
        // it after "Zoning note 21".
        Screens.waitForText(library, "Zoning note 9")
        list.scrollToPosition(0)
        Screens.waitForText(library, "Market Updates")
        // a folder opens its templates; back returns to the company's top level
        Screens.click(library, "Market Updates")
        Screens.waitForText(library, "Weekly Rates")
        // Inside the folder the company's top-level templates are not listed.
        assertFalse(Screens.texts(library).contains("Open House"))
        library.findViewById<android.view.View>(R.id.templates_list_back_btn).performClick()
        Screens.waitForText(library, "Open House")
        waitForDestination(library, R.id.nav_host_content_library, R.id.templateListFragment)

        // search (sent after the typing pauses) looks through every folder
        library.findViewById<android.view.View>(R.id.templates_list_search_button).performClick()
        Screens.type(library, "Search templates", "rates")
        // Time is advanced so that the pause after typing has passed and the search request goes
        // out.
        pass(600)
        // Both conditions are checked in one wait, since the unfiltered list can still be on
        // screen when the result first shows.
        Screens.waitFor { Screens.texts(library).contains("Weekly Rates") && !Screens.texts(library).contains("Open House") }
        library.findViewById<android.view.View>(R.id.templates_list_search_cancel_button).performClick()
        Screens.waitForText(library, "Open House")

        // tags: the company's tags, one picked, the list narrowed to templates carrying it
        library.findViewById<android.view.View>(R.id.templates_list_filter_button).performClick()
        waitForDestination(library, R.id.nav_host_content_library, R.id.templateTagListFragment)
        Screens.waitForText(library, "Education")
        assertFalse(Screens.texts(library).contains("General")) // another company's tag
        Screens.click(library, "Events")
        Screens.click(library, "Done")
        waitForDestination(library, R.id.nav_host_content_library, R.id.templateListFragment)
        Screens.waitFor { Screens.texts(library).contains("Open House") && !Screens.texts(library).contains("Credit Tips") }
        // The filter badge counts the tags picked, one here.
        assertEquals("1", library.findViewById<android.widget.TextView>(R.id.templates_list_filter_count).text.toString())
    }
}
