/*
 * Seeds 21 extra comments on the first archived post of account 1234567 before the task opens, so
 * the list needs a second page. The test then taps the comment count to reach the comment fragment
 * and taps an attachment to reach the viewer. Its checks rest on the adapter's item count and on
 * the navigation destination read through TasksFlow.
 */
package com.callebex.socialmedia.refactor.ui.tasks.comments

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.tasks.TasksFlow
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The comments of a task's archived post, paged, their attachments opening in the viewer. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp") // tall enough to lay out the whole task
class TaskCommentTest {
    @Test
    fun postCommentsArePagedAndTheirAttachmentsOpen() {
        val state = AppTestRunner.backend().state()
        // The edits are made under the state's lock and before openTask, so the first load already
        // sees them.
        synchronized(state) {
            // 21 more comments: 23 in all, two pages of 20.
            val comments = state.account("1234567").list("archive")[0].getAsJsonArray("commentList")
            for (i in 1..21) {
                comments.add(JsonObject().apply {
                    addProperty("id", "c-x-$i"); addProperty("contentType", "COMMENT"); addProperty("comment", "Comment $i")
                    // createdDate rises by 1 ms per comment, giving each a distinct timestamp, and
                    // the empty attachments arrays add no photo rows.
                    addProperty("name", "Reader $i"); addProperty("createdDate", 1_700_000_000_000L + i); addProperty("version", 1)
                    add("attachments", JsonArray())
                })
            }
        }
        val screen = TasksFlow.openTask()
        Screens.waitForText(screen, "23 comments")
        Screens.click(screen, "23 comments")
        assertEquals(R.id.commentFragment, TasksFlow.destination(screen))

        // Rows: 23 comments, the reply to the first and the second one's photo.
        val list = TasksFlow.view(screen, R.id.list) as RecyclerView
        // With 20 comments to a page, reaching 25 rows means the second page, with 3 more
        // comments, has loaded.
        Screens.waitFor { list.adapter?.itemCount == 25 }
        Screens.waitForText(screen, "Is this for first-time buyers too?")
        Screens.waitForText(screen, "Send me a message and I'll walk you through them.")

        // TasksFlow.view takes the first shown attachment in layout order.
        TasksFlow.view(screen, R.id.comment_item_attachment).performClick()
        Screens.idle()
        assertEquals(R.id.attachmentContainerFragment, TasksFlow.destination(screen))
        // The viewer counts as loaded once its image has a drawable, and by then the progress view
        // must be GONE.
        Screens.waitFor { (TasksFlow.views(screen.window.decorView, R.id.attachment_image).firstOrNull() as ImageView?)?.drawable != null }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.attachment_progress).visibility)
    }
}
