package com.callebex.socialmedia.refactor.ui.myreviews

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import backend.BackendState
import com.google.gson.JsonObject
import com.callebex.socialmedia.R
import host.AppTestRunner
import host.Screens
import java.time.Duration
import org.robolectric.Shadows

/** Helpers shared by the review screens' tests. */

/** The seeded loan officer's data in the backend stand-in. */
fun account(): BackendState.Account = AppTestRunner.backend().state().account("1234567")

/** A copy of one of the account's lists (reviews, links, reviewImages, ...). */
fun readList(name: String): List<JsonObject> = synchronized(AppTestRunner.backend().state()) {
    account().list(name).map { it.deepCopy() }
}

/** A copy of one of the account's objects (reviewSettings, smsReview, ...). */
fun readObject(name: String): JsonObject = synchronized(AppTestRunner.backend().state()) {
    account().`object`(name).deepCopy()
}

/** Changes one of the account's lists in the stand-in's state. */
fun editList(name: String, edit: (MutableList<JsonObject>) -> Unit) = synchronized(AppTestRunner.backend().state()) {
    val array = account().array(name)
    val items = array.map { it.asJsonObject.deepCopy() }.toMutableList()
    edit(items)
    while (array.size() > 0) array.remove(0)
    items.forEach(array::add)
}

fun review(id: Long): JsonObject = readList("reviews").first { it.get("reviewId").asLong == id }

/**
 * Logs the seeded user in and opens a tile of the main menu, as the user would: the menu's
 * notification-permission request is answered first and a second passes (the menu drops taps that
 * come within a second of the last).
 */
fun openFromMainMenu(tile: String): Activity {
    val main = Screens.logIn()
    Screens.waitFor { Screens.texts(main).contains(tile) }
    drainStartedActivities()
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    Screens.click(main, tile)
    return Screens.waitForNext()
}

fun drainStartedActivities() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    while (Shadows.shadowOf(app).peekNextStartedActivity() != null) Shadows.shadowOf(app).nextStartedActivity
}

/** The next activity the app asked Android to start, without launching it (outside apps). */
fun startedIntent(): Intent? =
    Shadows.shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

/**
 * Lets the app work with the clock running (screen changes, page swipes, the app's calls) until the
 * condition holds.
 */
fun settle(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (true) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        Thread.sleep(20)
    }
}

/** Lets the app work for a while (real time), for checks that something did not happen. */
fun pause(millis: Long) {
    val end = System.currentTimeMillis() + millis
    settle { System.currentTimeMillis() > end }
}

fun settleOnText(activity: Activity, text: String) = settle { Screens.texts(activity).any { it.contains(text) } }

/** The current screen of the activity's navigation host. */
fun destination(activity: Activity, navHost: Int = R.id.nav_host_my_reviews): Int =
    activity.findNavController(navHost).currentDestination!!.id

fun settleOn(activity: Activity, destinationId: Int, navHost: Int = R.id.nav_host_my_reviews) = try {
    settle { destination(activity, navHost) == destinationId }
} catch (e: AssertionError) {
    throw AssertionError("not on ${activity.resources.getResourceEntryName(destinationId)} but on " +
        activity.resources.getResourceEntryName(destination(activity, navHost)) + "\n" + Screens.dump(activity))
}

/** The toolbar's text action (Send, Save, Post) and its image action (settings). */
fun toolbarText(activity: Activity): TextView = activity.findViewById(R.id.toolbar_action_text_view)

fun toolbarButton(activity: Activity): View = activity.findViewById(R.id.toolbar_action_btn)

/** Taps a view as the user would: only when it is shown and enabled. */
fun tap(view: View) {
    if (!view.isShown || !view.isEnabled) throw AssertionError("$view can't be tapped")
    view.performClick()
    Screens.idle()
}

/** The shown view described so (icon buttons), the first in layout order. */
fun described(root: View, description: String): View {
    val out = ArrayList<View>()
    root.findViewsWithText(out, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return out.firstOrNull { it.isShown } ?: throw AssertionError("no view described \"$description\"")
}

/** The view with the given id in the same row as the shown text. */
fun inRowOf(root: View, text: String, id: Int): View {
    var view: View = textView(root, text)
    while (view.findViewById<View>(id) == null) view = view.parent as View
    return view.findViewById(id)
}

/** The shown TextView with exactly this text, under root (a dialog's view, a screen's window). */
fun textView(root: View, text: String): View {
    if (root.isShown && root is TextView && text.contentEquals(root.text)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) {
        val found = runCatching { textView(root.getChildAt(i), text) }.getOrNull()
        if (found != null) return found
    }
    throw AssertionError("no view shows \"$text\"")
}

/** Taps the shown text (or the clickable row holding it) under root. */
fun tapText(root: View, text: String) {
    var view = textView(root, text)
    while (!view.isClickable && view.parent is View) view = view.parent as View
    tap(view)
}

/** The root view of the dialog shown with this tag from the activity's fragment manager. */
fun dialogView(activity: Activity, tag: String): View {
    settle {
        ((activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true
    }
    val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    return dialog.requireDialog().window!!.decorView
}

/** The system back key. */
fun back(activity: Activity) {
    (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
    Screens.idle()
}
