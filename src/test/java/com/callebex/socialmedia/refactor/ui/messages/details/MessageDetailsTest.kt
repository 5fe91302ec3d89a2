/*
 * Opens the review conversation whose thread has reviewId 1001 and checks it against the backend
 * thread. Opening marks every message read. A sent message appears on screen and is stored with
 * the sender's name. A message can be sent into an emptied thread, and an empty message is not
 * sent. conversation() reads the thread under the state lock on every call, so each check sees
 * what is stored now.
 */
package com.callebex.socialmedia.refactor.ui.messages.details

import android.app.Activity
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.scrollTo
import com.callebex.socialmedia.refactor.ui.waitForDestination
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A review conversation with a company, opened from the message threads. */
@RunWith(AppTestRunner::class)
class MessageDetailsTest {
    private fun conversation(): List<JsonObject> {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            // first throws if no thread has reviewId 1001; the seeded thread shows in the list as
            // "Audit #1001".
            val thread = state.account("1234567").list("threads").first { it.get("reviewId").asLong == 1001L }
            return thread.getAsJsonArray("messages").map { it.asJsonObject }
        }
    }

    private fun openConversation(): Activity {
        val messages = openFromMainMenu("Messages")
        Screens.waitForText(messages, "Audit #1001")
        Screens.click(messages, "Audit #1001")
        waitForDestination(messages, R.id.nav_host_messages, R.id.message_details)
        Screens.waitForText(messages, "A new Google review mentions your refinance work - please make sure any reply avoids rate quotes.")
        return messages
    }

    @Test
    fun theConversationIsMarkedReadAndASentMessageAppears() {
        val messages = openConversation()
        // Marking as read happens after the screen opens, so the check waits for it.
        Screens.waitFor { conversation().all { it.get("read").asBoolean } }

        Screens.type(messages, "Write a message", "Understood, I will keep rates out of my reply.")
        Screens.click(messages, "Send")
        Screens.waitForText(messages, "Understood, I will keep rates out of my reply.")
        // Screens.texts lists an empty field as its hint in brackets, so this waits until the
        // input has been cleared.
        Screens.waitFor { Screens.texts(messages).contains("[Write a message]") } // the field is emptied
        // The stored message must carry the logged-in user's personal name as its sender.
        val sent = conversation().last()
        assertEquals("Understood, I will keep rates out of my reply.", sent.get("message").asString)
        assertEquals("Jane Doe", sent.getAsJsonObject("createdBy").get("personalName").asString)
    }

    @Test
    fun aMessageSentInAnEmptyConversationAppears() {
        synchronized(AppTestRunner.backend().state()) {
            AppTestRunner.backend().state().account("1234567").list("threads")
                .first { it.get("reviewId").asLong == 1001L }.add("messages", JsonArray())
        }
        val messages = openFromMainMenu("Messages")
        Screens.waitForText(messages, "Audit #1003")
        // "Audit #1003" is waited for first so that the list has loaded; the emptied thread then
        // has to be scrolled into view.
        scrollTo(messages, "Audit #1001") // last now, having no messages
        Screens.click(messages, "Audit #1001")
        Screens.waitForText(messages, "No messages yet")
        Screens.type(messages, "Write a message", "Hello, is there anything to change?")
        Screens.click(messages, "Send")
        Screens.waitFor { Screens.texts(messages).contains("[Write a message]") } // the field is emptied
        Screens.waitForText(messages, "Hello, is there anything to change?")
        // The thread now holds exactly the one message just sent.
        assertEquals(1, conversation().size)
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val messages = openConversation()
        Screens.click(messages, "Send")
        // Idling lets anything the tap started finish, so the count below sees whether a send was
        // stored; the thread keeps its one seeded message and the field still shows its hint.
        Screens.idle()
        assertEquals(1, conversation().size)
        assertTrue(Screens.texts(messages).contains("[Write a message]"))
    }
}
