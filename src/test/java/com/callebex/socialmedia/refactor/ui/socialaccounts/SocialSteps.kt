package com.callebex.socialmedia.refactor.ui.socialaccounts

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.callebex.socialmedia.refactor.ui.waitForDestination
import host.AppTestRunner
import host.Screens
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Steps shared by the social accounts, discovery and wizard tests. */
object SocialSteps {
    /** Logs in and returns the main menu once it knows whether its social accounts tile opens the wizard. */
    fun mainMenu(): Activity {
        val main = Screens.logIn()
        // the menu decides between the wizard and the accounts with its warning checks (the seeded
        // Twitter account is disconnected, so the tile's warning shows once they are in)
        Screens.waitFor { main.findViewById<View>(R.id.img_social_accounts_warning).visibility == View.VISIBLE }
        return main
    }

    /** Taps the main menu's social accounts tile; returns the screen it opens. */
    fun tapSocialAccounts(main: Activity): Activity {
        // the menu's tiles ignore a tap within a second of the last one
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).clearNextStartedActivities()
        Screens.click(main, main.getString(R.string.main_social_accounts))
        return Screens.waitForNext()
    }

    /** Logs in and opens the social accounts screen from the main menu, once its list is shown. */
    fun openAccounts(): Activity {
        val accounts = tapSocialAccounts(mainMenu())
        Screens.waitForText(accounts, "@janedoeloans")
        return accounts
    }

    /** Opens the social accounts screen and its add-account menu ("+"). */
    fun openAddMenu(): Activity {
        val accounts = openAccounts()
        accounts.findViewById<View>(R.id.add_button).performClick()
        waitForDestination(accounts, R.id.addAccountFragment)
        return accounts
    }

    fun nav(activity: Activity): NavController = activity.findNavController(R.id.nav_host_social_accounts)

    fun waitForDestination(activity: Activity, id: Int) = waitForDestination(activity, R.id.nav_host_social_accounts, id)

    /** The list row (a RecyclerView item) showing a text that contains the given one. */
    fun row(activity: Activity, text: String): View {
        var view: View = findContaining(activity.window.decorView, text)
            ?: throw AssertionError("no row shows \"$text\"\n" + Screens.dump(activity))
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Taps the view with this text inside the list row showing rowText. */
    fun clickInRow(activity: Activity, rowText: String, text: String) {
        val view = Screens.find(row(activity, rowText), text) ?: throw AssertionError("the row \"$rowText\" shows no \"$text\"")
        view.performClick()
        Screens.idle()
    }

    /** The bottom sheet or dialog showing, or null when none is. */
    fun dialogView(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    fun dialogTexts(): List<String> {
        val out = mutableListOf<String>()
        dialogView()?.let { collect(it, out) }
        return out
    }

    /** The system back button. */
    fun back(activity: Activity) {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screens.idle()
    }

    /** The next activity the app asked Android to start with this action (a browser chooser, …), or null. */
    fun startedWithAction(action: String): Intent? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        while (true) {
            val intent = app.nextStartedActivity ?: return null
            if (intent.action == action) return intent
        }
    }

    /** Hands a finished activity's result back to the activity that started it, as Android does. */
    fun returnResult(caller: Activity, finished: Activity) {
        val result = shadowOf(finished)
        shadowOf(caller).receiveResult(finished.intent, result.resultCode, result.resultIntent)
        Screens.idle()
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun findContaining(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findContaining(view.getChildAt(i), text)?.let { return it }
        return null
    }
}

/** The seeded user's account in the backend stand-in: reads come back as copies. */
object Backend {
    const val NMLS_ID = "1234567"
    private val state get() = AppTestRunner.backend().state()
    private val account get() = state.account(NMLS_ID)

    /** A copy of one of the account's lists (links, linkUsers, publisherRequests, discoveries, …). */
    fun list(name: String): List<JsonObject> = synchronized(state) { account.list(name).map { it.deepCopy() } }

    /** A copy of one of the account's objects (attestation, …). */
    fun obj(name: String): JsonObject = synchronized(state) { account.`object`(name).deepCopy() }

    fun link(linkId: Long): JsonObject? = list("links").firstOrNull { it["linkId"].asLong == linkId }

    fun links(network: String): List<JsonObject> = list("links").filter { it["networkCode"].asString == network }

    /** Sets a value in one of the account's objects. */
    fun set(objectName: String, key: String, value: Any?) = synchronized(state) {
        account.`object`(objectName).add(key, Gson().toJsonTree(value))
    }

    /** Sets a value in what the stand-in plays for outside services (googleBusiness, facebookPages, …). */
    fun setOutside(objectName: String, key: String, json: String) = synchronized(state) {
        state.outside().getAsJsonObject(objectName).add(key, JsonParser.parseString(json))
    }

    /** Adds an entry (given as JSON) to one of the account's lists. */
    fun add(listName: String, json: String) = synchronized(state) {
        account.array(listName).add(JsonParser.parseString(json))
    }
}
