package com.callebex.socialmedia.refactor.ui.publisher

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.callebex.socialmedia.R
import com.google.gson.JsonObject
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.google.gson.JsonParser
import host.AppTestRunner
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.waitForDestination
import host.Screens
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar

/**
 * What the publisher tests share: open the publisher from the main menu, go through the post entry
 * as a user would, read its screens and dialogs, and read or prepare the stand-in's data.
 */
object PublisherScreens {
    const val NMLS_ID = "1234567"
    const val TEXT_HINT = "What do you want to share?"

    /** Logs in, taps the Publisher tile of the main menu and waits until the menu has loaded. */
    fun open(): AppCompatActivity {
        val publisher = openFromMainMenu("Publisher") as AppCompatActivity
        // the connected accounts are the last of the menu's loads
        Screens.waitFor { publisher.findViewById<View>(R.id.publisher_connect_account_area).visibility == View.GONE
                || publisher.findViewById<View>(R.id.publisher_content_area).visibility == View.GONE }
        return publisher
    }

    fun destination(activity: AppCompatActivity): NavDestination =
        activity.findNavController(R.id.nav_host_publisher).currentDestination!!

    fun waitForScreen(activity: AppCompatActivity, id: Int) = waitForDestination(activity, R.id.nav_host_publisher, id)

    /** Taps the menu's pencil and waits for the empty entry. */
    fun startNewPost(activity: AppCompatActivity) {
        toolbarAction(activity).performClick()
        waitForScreen(activity, R.id.postEntryFragment)
        Screens.idle()
    }

    /** From the entry: opens the account list, ticks the named accounts and comes back with them. */
    fun selectAccounts(activity: AppCompatActivity, vararg names: String) {
        activity.findViewById<View>(R.id.post_entry_selected_social_accounts_button).performClick()
        waitForScreen(activity, R.id.selectAccountsFragment)
        Screens.waitFor { Screens.texts(activity).containsAll(names.toList()) }
        for (name in names) Screens.click(activity, name)
        Screens.click(activity, "Done")
        waitForScreen(activity, R.id.postEntryFragment)
        Screens.idle()
    }

    /** Taps "Next" and waits for the screen or dialog it leads to. */
    fun next(activity: AppCompatActivity, until: () -> Boolean = { dialogTexts().contains("Post now") }) {
        Screens.click(activity, "Next")
        Screens.waitFor(until)
    }

    /**
     * Picks an image of this size through the gallery button: the Photo Picker the fragment
     * launched is answered with a content Uri of a PNG made in the cache directory.
     */
    fun pickImage(activity: AppCompatActivity, name: String, width: Int, height: Int): File {
        val file = File(activity.cacheDir, name)
        FileOutputStream(file).use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, "com.callebex.socialmedia.fileprovider", file)
        // the picked content is read as a plain stream (the JVM host cannot close a provider's descriptors)
        Shadows.shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        activity.findViewById<View>(R.id.post_entry_gallery_button).performClick()
        val picker = Shadows.shadowOf(activity).nextStartedActivityForResult
            ?: throw AssertionError("the gallery button opened no picker")
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        Screens.idle()
        return file
    }

    /** In the action dialog: "Schedule", then the date (days ahead of today) and the time the pickers offer. */
    fun schedule(activity: AppCompatActivity, daysAhead: Int) {
        Screens.clickInDialog("Schedule")
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
        val datePicker = activity.supportFragmentManager.findFragmentByTag(DatePickerDialog::class.java.simpleName) as DatePickerDialog
        datePicker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        Screens.clickInDialog("OK")
        waitForDialog("AM")
        Screens.clickInDialog("OK")
    }

    /** The shown dialog (the latest one still showing), or null. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    fun dialogTexts(): List<String> = dialog()?.let { texts(it.window!!.decorView) } ?: emptyList()

    fun waitForDialog(text: String) = Screens.waitFor { dialogTexts().contains(text) }

    /** Clicks the row of the shown dialog's list (an AlertDialog's items) that shows this text. */
    fun clickItemInDialog(text: String) {
        waitForDialog(text)
        var row: View = Screens.find(dialog()!!.window!!.decorView, text) ?: throw AssertionError("no \"$text\" in ${dialogTexts()}")
        while (row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as AdapterView<*>
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        Screens.idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The toolbar's action (the pencil, "Next", "Done", "Save"). */
    fun toolbarAction(activity: AppCompatActivity): View {
        val image = activity.findViewById<View>(R.id.toolbar_action_btn)
        return if (image.visibility == View.VISIBLE) image else activity.findViewById(R.id.toolbar_action_text_view)
    }

    /** The seeded user's posts in the stand-in. */
    fun posts(): List<JsonObject> = account("posts")

    fun post(id: Long): JsonObject? = posts().firstOrNull { it["id"].asLong == id }

    /** A copy of a list of the seeded user's data in the stand-in (posts, links, campaigns...). */
    fun account(list: String): List<JsonObject> {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            return state.account(NMLS_ID).list(list).map { it.deepCopy() }
        }
    }

    /** Test setup in the stand-in: sets the fields of the item of `list` whose `key` is `id`, or adds the item. */
    fun put(list: String, key: String, id: Long, json: String) {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            val account = state.account(NMLS_ID)
            val item = account.list(list).firstOrNull { it[key]?.asLong == id }
            if (item != null) merge(item, json) else account.array(list).add(JsonParser.parseString(json))
        }
    }

    /** Test setup in the stand-in: sets these fields of `GET env`. */
    fun putEnv(json: String) {
        val state = AppTestRunner.backend().state()
        synchronized(state) { merge(state.env(), json) }
    }

    private fun merge(target: JsonObject, json: String) {
        for ((name, value) in JsonParser.parseString(json).asJsonObject.entrySet()) target.add(name, value)
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return out
    }
}
