package com.callebex.socialmedia.refactor.ui.tasks

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.callebex.socialmedia.R
import host.Screens
import java.time.Duration
import org.robolectric.Shadows

/** The way a user reaches the tasks screens: main menu → Tasks tile → a task. */
object TasksFlow {
    /** Taps the Tasks tile of the main menu and returns the tasks screen. */
    fun openTasks(main: Activity): TasksActivity {
        // The menu drops taps within a second of the last accepted one (the clock starts near 0).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.click(main, "Tasks")
        return Screens.waitForNext() as TasksActivity
    }

    /** Logs in, opens the task list and taps the row of the seeded open task; returns when its details show. */
    fun openTask(main: Activity = Screens.logIn()): TasksActivity {
        val tasks = openTasks(main)
        Screens.waitForText(tasks, "Jane Doe Mortgages")
        Screens.click(tasks, "Jane Doe Mortgages")
        Screens.waitForText(tasks, "Missing NMLS ID")
        return tasks
    }

    fun destination(tasks: TasksActivity): Int? = tasks.findNavController(R.id.nav_host_tasks).currentDestination?.id

    /** The shown views with this id under root, in layout order. */
    fun views(root: View, id: Int): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v.id == id) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Clicks the view showing this text in the dialog fragment shown under this tag. */
    fun clickInDialog(activity: FragmentActivity, tag: String, text: String) {
        Screens.waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val root = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        (Screens.find(root, text) ?: throw AssertionError("no \"$text\" in $tag")).performClick()
        Screens.idle()
    }

    /** The shown view with this id. */
    fun view(activity: Activity, id: Int): View =
        views(activity.window.decorView, id).firstOrNull() ?: throw AssertionError("no shown view with this id\n" + Screens.dump(activity))
}
