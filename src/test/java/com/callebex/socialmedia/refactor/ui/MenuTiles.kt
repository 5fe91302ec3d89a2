package com.callebex.socialmedia.refactor.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import host.Screens
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Logs the seeded user in, taps the main menu's tile (the menu drops taps within a second of
 * the previous one, so a second passes first, as it would for a user) and returns the screen it
 * opens.
 */
fun openFromMainMenu(tile: String): Activity {
    val main = Screens.logIn()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    Screens.click(main, tile)
    return Screens.waitForNext()
}

/** Waits until the activity's nav host shows the destination. */
fun waitForDestination(activity: Activity, @IdRes navHost: Int, @IdRes destination: Int) {
    val nav = activity.findNavController(navHost)
    Screens.waitFor { nav.currentDestination?.id == destination }
}

/** Lets the given time pass on the main thread (debounced input, delayed work). */
fun pass(millis: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Scrolls the shown lists, row by row, until a view shows [text] (rows off the screen are not laid out). */
fun scrollTo(activity: Activity, text: String): View {
    val lists = mutableListOf<RecyclerView>()
    fun collect(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is RecyclerView) lists += v
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(activity.window.decorView)
    for (list in lists) {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            Screens.find(activity.window.decorView, text)?.let { return it }
            list.scrollToPosition(position)
            Screens.idle()
        }
    }
    return Screens.withText(activity, text)
}

/** Clicks the view showing [button] in the list row that shows [row]. */
fun clickInRow(activity: Activity, row: String, button: String) {
    var v: View = scrollTo(activity, row)
    while (v.parent !is RecyclerView) v = v.parent as View
    val target = Screens.find(v, button) ?: throw AssertionError("row \"$row\" shows no \"$button\"\n" + Screens.dump(activity))
    target.performClick()
    Screens.idle()
}

/** Clicks the view showing [text] in the dialog (or bottom sheet) shown last. */
fun clickInDialog(text: String) {
    Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && Screens.find(ShadowDialog.getLatestDialog().window!!.decorView, text) != null }
    Screens.clickInDialog(text)
}
