/*
 * Opens the seeded open task (remediationId 1301) of account 1234567 through TasksFlow and checks
 * what it shows against the backend state. The tests read and edit that state only through
 * inState, which holds the state's lock. The first test follows the menu badge, the read flags, a
 * sent message and completion. The second checks that a blank message and a cancelled confirmation
 * change nothing. The third puts link markup in the post text and expects plain text.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details

import android.view.View
import android.widget.ImageView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.tasks.TasksFlow
import com.google.gson.JsonObject
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A task's details, its messages, and marking it complete. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp") // tall enough to lay out the whole task
class TaskDetailsTest {
    /**
     * first throws if no task has remediationId 1301; callers wrap it in inState.
     */
    private fun task(): JsonObject = AppTestRunner.backend().state().account("1234567").list("tasks").first { it["remediationId"].asLong == 1301L }

    private fun <T> inState(read: () -> T): T = synchronized(AppTestRunner.backend().state()) { read() }

    @Test
    fun taskShowsItsDetailsTakesAMessageAndIsMarkedComplete() {
        val main = Screens.logIn()
        val openTasksBadge = main.findViewById<View>(R.id.img_tasks_warning)
        // The badge is checked on the menu before the task opens, so that it can later be seen to
        // go.
        Screens.waitFor { openTasksBadge.visibility == View.VISIBLE }
        val screen = TasksFlow.openTask(main)

        // Observations, the screenshot, the archived post with its image and comments, the messages.
        Screens.waitForText(screen, "Please add your NMLS ID and the APR to this post, then mark the task complete.")
        assertTrue(Screens.texts(screen).containsAll(listOf("2 observations", "Rate without APR", "Rates as low as 5.9%! Call me today.", "2 comments")))
        Screens.waitFor { (TasksFlow.views(screen.window.decorView, R.id.task_details_remediation_image).firstOrNull() as ImageView?)?.drawable != null }
        Screens.waitFor { (TasksFlow.views(screen.window.decorView, R.id.social_stream_image).firstOrNull() as ImageView?)?.drawable != null }
        // Opening the task is expected to mark every message read in the backend.
        Screens.waitFor { inState { task()["messages"].asJsonArray.all { it.asJsonObject["read"].asBoolean } } }

        Screens.type(screen, "Write a message", "NMLS ID and APR added.")
        Screens.click(screen, "Send")
        Screens.waitForText(screen, "NMLS ID and APR added.")
        // A sent message is appended as the last element of the task's messages.
        assertEquals("NMLS ID and APR added.", inState { task()["messages"].asJsonArray.last().asJsonObject["message"].asString })

        Screens.click(screen, "Mark complete")
        TasksFlow.clickInDialog(screen, "MarkCompleteDialog", "Mark complete")
        Screens.waitFor { Screens.texts(screen).contains("Completed") }
        // After the confirmation, "C" is stored; the cancelled case later expects "O".
        assertEquals("C", inState { task()["statusCode"].asString })
        Screens.waitFor { openTasksBadge.visibility == View.GONE }
    }

    @Test
    fun blankMessageIsIgnoredAndCancellingTheConfirmKeepsTheTaskOpen() {
        val screen = TasksFlow.openTask()
        Screens.waitForText(screen, "Please add your NMLS ID and the APR to this post, then mark the task complete.")
        // The number of texts shown now is compared after the blank send.
        val shown = Screens.texts(screen).size

        Screens.type(screen, "Write a message", "   ")
        Screens.click(screen, "Send")
        // Nothing should change, so there is no condition to wait on; the pause and idle give any
        // request time to run.
        Thread.sleep(500)
        Screens.idle()
        // One message means only the seeded message is there.
        assertEquals(1, inState { task()["messages"].asJsonArray.size() })
        assertEquals(shown, Screens.texts(screen).size)

        Screens.click(screen, "Mark complete")
        TasksFlow.clickInDialog(screen, "MarkCompleteDialog", "Cancel")
        Thread.sleep(500)
        Screens.idle()
        assertEquals("O", inState { task()["statusCode"].asString })
        assertTrue(Screens.texts(screen).contains("Mark complete"))
    }

    @Test
    fun aLongPostMessageWithALinkTagNotOpeningWithHrefStillShows() {
        // The anchor has an attribute before href, and the repeated sentence makes the message
        // long. The expected text keeps "link" with the tags removed.
        val message = "Rates as low as 5.9%! <a class=\"x\" href=\"https://example.com/rates\">link</a> " + "Call me today. ".repeat(12)
        inState { AppTestRunner.backend().state().account("1234567").list("archive")[0].addProperty("message", message) }
        val screen = TasksFlow.openTask()
        Screens.waitForText(screen, "Rates as low as 5.9%! link Call me today.")
        assertTrue(Screens.texts(screen).contains("2 comments"))
    }
}
