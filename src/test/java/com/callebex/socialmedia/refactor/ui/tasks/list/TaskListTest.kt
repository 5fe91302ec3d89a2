package com.callebex.socialmedia.refactor.ui.tasks.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.tasks.TasksFlow
import com.google.gson.JsonArray
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Tasks tile lists the user's tasks, 20 a page, marking those with new messages; a tap opens one. */
@RunWith(AppTestRunner::class)
class TaskListTest {
    @Test
    fun tasksTileListsTheTasksPagedWithNewMessageMarksAndOpensATask() {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            // 22 more completed tasks, read: 24 in all, two pages.
            val tasks = state.account("1234567").array("tasks")
            val done = tasks[1].asJsonObject
            for (i in 1..22) tasks.add(done.deepCopy().apply { addProperty("remediationId", 5000L + i); add("messages", JsonArray()) })
        }
        val screen = TasksFlow.openTasks(Screens.logIn())
        Screens.waitForText(screen, "Jane Doe Mortgages")
        val list = screen.findViewById<RecyclerView>(R.id.list)
        assertEquals(20, list.adapter!!.itemCount)
        // Only the open task has an unread message.
        val marks = TasksFlow.views(list, R.id.tasks_new_messages)
        assertEquals(1, marks.size)
        assertTrue(TasksFlow.views(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tasks_new_messages).isNotEmpty())

        list.scrollToPosition(19)
        Screens.waitFor { list.adapter!!.itemCount == 24 }

        list.scrollToPosition(0)
        Screens.idle()
        Screens.click(screen, "Jane Doe Mortgages")
        assertEquals(R.id.taskDetailsFragment, TasksFlow.destination(screen))
        Screens.waitForText(screen, "Missing NMLS ID")
        assertEquals(View.VISIBLE, Screens.withText(screen, "Task details").visibility)

        // Back on the list, scrolling down still loads the next page.
        screen.onBackPressedDispatcher.onBackPressed()
        Screens.idle()
        val again = screen.findViewById<RecyclerView>(R.id.list)
        Screens.waitFor { again.adapter?.itemCount == 20 }
        again.scrollToPosition(19)
        Screens.waitFor { again.adapter!!.itemCount == 24 }
    }
}
