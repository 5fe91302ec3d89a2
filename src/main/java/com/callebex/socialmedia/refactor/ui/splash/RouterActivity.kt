/*
 * Acts as the launch screen: it decides where the app starts and hands off to that activity. On
 * create, it logs any deep link and passes the link's full URL to the application as the session
 * token. It then deletes the image cache directory, starts RouterViewModel and observes its
 * destination. When a non-null destination arrives, it starts the matching activity and finishes
 * itself.
 */
package com.callebex.socialmedia.refactor.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import com.callebex.socialmedia.AndroidApp
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.main.MainActivity
import com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedActivity
import app.di.GlideCacheDirs
import logging.Logger

open class RouterActivity : RouterActivityBase() {
    private val analyticsManager = AnalyticsManager()
    private val viewModel: RouterViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(RouterViewModel::class.java)
    }

    private fun alwaysTrue(): Boolean {
        return true
    }

    private fun onDestinationChanged(destination: RouterDestination?) {
        // The LiveData starts out as null, so that first delivery is ignored until the view model
        // picks a route.
        if (destination != null) {
            when (destination) {
                RouterDestination.DESTINATION_LOGIN -> startActivity(AuthorizationActivity.createIntent(this, false))
                RouterDestination.DESTINATION_MAIN -> {
                    val intent = MainActivity.createIntent(this)
                    // Passes the launch intent's extras on, so MainActivity receives whatever was
                    // sent to the router.
                    intent.putExtras(this.intent)
                    startActivity(intent)
                }
                RouterDestination.DESTINATION_REGISTRATION -> startActivity(RegistrationRequestedActivity.createIntent(this))
                else -> Unit
            }
            // Finishing keeps the router out of the back stack. It also runs for any value that
            // has no branch above.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // This condition never becomes false, so the splash stays up until this activity finishes.
        splashScreen.setKeepOnScreenCondition { alwaysTrue() }
        intent.data?.let {
            val deeplinkUrl = it.toString()

            // Only the scheme and host are logged; the full URL goes to setSessionToken below.
            analyticsManager.logDeepLinkOpened("${it.scheme}://${it.host}", "deeplink")

            val androidApp = application as AndroidApp
            androidApp.setSessionToken(deeplinkUrl)
        }
        GlideCacheDirs.glideCacheDir(this)?.let {
            Logger.debug("photoCacheDir delete: %s", it.deleteRecursively())
        }
        viewModel.start()
        // start() runs before observing. LiveData keeps its latest value, so a destination set
        // before this line is still delivered.
        viewModel.destinations.observe(this, ::onDestinationChanged)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, RouterActivity::class.java)
    }
}
