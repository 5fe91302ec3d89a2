/*
 * Runs the home dashboard: tiles that each pass a shared one-second tap throttle, log an analytics
 * click and open another screen, plus warning icons and user details bound from MainViewModel.
 * onCreate inflates the binding, registers a local broadcast receiver, attaches observers and
 * click listeners, then calls viewModel.init(); onDestroy unregisters the receiver. Listed
 * broadcast actions call a view model dismiss method or registerDeviceToken. The social-accounts
 * tile launches the wizard for a result or opens the accounts list, as the show-wizard value
 * decides, and ErrorViewModel flags trigger a toast or open the authorization or update screen.
 */
package com.callebex.socialmedia.refactor.ui.main

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.ActivityMainBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsActivity
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import com.callebex.socialmedia.refactor.ui.messages.MessagesActivity
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessActivity
import com.callebex.socialmedia.refactor.ui.myreviews.MyReviewsActivity
import com.callebex.socialmedia.refactor.ui.publisher.PublisherActivity
import com.callebex.socialmedia.refactor.ui.settings.SettingsActivity
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountActivity
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardActivity
import com.callebex.socialmedia.refactor.ui.tasks.TasksActivity
import javax.inject.Inject

open class MainActivity : MainActivityBase() {

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    companion object {
        fun createIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // With NEW_TASK, CLEAR_TASK finishes every activity already in the target task, so
                // this activity starts as its root and Back does not return to earlier screens.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val socialWizardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        // A null data intent or an absent extra both count as not complete.
        val isWizardComplete = result.data
            ?.getBooleanExtra("onWizardComplete", false)
            ?: false

        // Only a completed wizard clears the show-wizard state and opens the accounts list.
        if (isWizardComplete) {
            viewModel.clearShowWizard()
            startActivity(SocialAccountActivity.createIntent(this))
        }
    }

    /**
     * Shared by every tile, so the throttle is global: tapping Messages and then Tasks 400 ms
     * later ignores the Tasks tap.
     */
    private var lastClickTime = 0L

    /**
     * Lazy, so onCreate and onDestroy register and unregister the same receiver instance.
     */
    private val checkNewMessagesReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // A null or empty action returns here; actions not named below fall through the
                // when with no effect.
                if (TextUtils.isEmpty(action)) return

                when (action) {
                    "com.callebex.socialmedia.ACTION_CHECK_NEW_MESSAGES" -> viewModel.dismissFirstWarning()
                    "com.callebex.socialmedia.ACTION_CHECK_NEW_REVIEWS" -> viewModel.dismissSecondWarning()
                    "com.callebex.socialmedia.ACTION_CHECK_NEW_TASKS" -> viewModel.dismissThirdWarning()
                    "com.callebex.socialmedia.ACTION_RELOAD_POSTS_PENDING_APPROVAL_BADGE" -> viewModel.dismissFourthWarning()
                    "com.callebex.socialmedia.ACTION_CHECK_NEW_PUBLISHER_REQUESTS",
                    "com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS",
                    -> viewModel.registerDeviceToken()
                }
            }
        }
    }

    private fun registerActionReceiver() {
        val filter = IntentFilter().apply {
            addAction("com.callebex.socialmedia.ACTION_RELOAD_POSTS_PENDING_APPROVAL_BADGE")
            addAction("com.callebex.socialmedia.ACTION_CHECK_NEW_MESSAGES")
            addAction("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
            addAction("com.callebex.socialmedia.ACTION_CHECK_NEW_TASKS")
            addAction("com.callebex.socialmedia.ACTION_CHECK_NEW_PUBLISHER_REQUESTS")
            addAction("com.callebex.socialmedia.ACTION_CHECK_NEW_REVIEWS")
        }

        // LocalBroadcastManager only delivers intents sent through it inside this app's process,
        // so system broadcasts with these actions never reach the receiver.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(checkNewMessagesReceiver, filter)
    }

    /**
     * Created on first access, which happens inside onCreate, and scoped to this activity so it
     * survives configuration changes.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory)[MainViewModel::class.java]
    }

    private val errorViewModel: ErrorViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory)[ErrorViewModel::class.java]
    }

    // =========================
    // CLICK HANDLING
    // =========================

    private fun setupClickListeners() {
        // Every tile follows the same order, throttle check, analytics event, navigation, so a
        // rejected tap logs nothing.
        binding.actionContentContainer.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_content_library_btn")
            startActivity(ContentLibraryActivity.createIntent(this))
        }

        binding.actionMyBusinessContainer.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_my_business")
            startActivity(MyBusinessActivity.createIntent(this))
        }

        binding.actionMessagesContainer.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_messages_btn")
            startActivity(MessagesActivity.createIntent(this))
        }

        binding.actionTasksContainer.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_tasks_btn")
            startActivity(TasksActivity.createIntent(this))
        }

        binding.actionPublisherContainer.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_publisher_btn")
            startActivity(Intent(this, PublisherActivity::class.java))
        }

        binding.actionSettingsBtn.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_settings_btn")
            startActivity(SettingsActivity.createIntent(this))
        }

        binding.actionMyReviewsContainer.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_my_reviews")
            startActivity(MyReviewsActivity.createIntent(this, false))
        }

        binding.actionAskForReviewsContainer.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_ask_for_reviews")
            startActivity(AskForReviewsActivity.newIntent(this))
        }
    }

    /**
     * Runs on each show-wizard emission and replaces the previous listener; showWizard is captured
     * at that moment, so taps follow the latest value, and until the first emission this method
     * has set no listener.
     */
    private fun setupSocialAccountsClick(showWizard: Boolean) {
        binding.actionSocialAccountsContainer.setOnClickListener {
            if (!checkClickThrottle()) return@setOnClickListener
            trackAction("action_social_accounts_btn")

            if (showWizard) {
                socialWizardLauncher.launch(Intent(this, SocialWizardActivity::class.java))
            } else {
                startActivity(SocialAccountActivity.createIntent(this))
            }
        }
    }

    // Ignores taps that come within a second of the previous accepted one.
    private fun checkClickThrottle(): Boolean {
        // With an accepted tap at 5_000 ms, a tap at 5_600 returns false without moving
        // lastClickTime, so repeated fast taps cannot extend the window, and a tap at 6_000 is
        // accepted. elapsedRealtime counts from boot, so wall-clock changes do not affect it.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1_000) return false
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    private fun trackAction(actionName: String) {
        analyticsManager.logViewClick(actionName)
    }

    // =========================
    // VIEWMODEL OBSERVERS
    // =========================

    private fun observeViewModel() {
        viewModel.getUserInfo().observe(this) { info ->
            if (info == null) return@observe

            // Destructures into two components, so the emitted type must supply component1 and
            // component2; a null emission keeps the previous text.
            val (name, nmls) = info
            binding.tvName.text = name
            binding.tvNmlsId.text =
                getString(R.string.main_nmls_id, nmls)
        }

        // Each warning maps true to VISIBLE and false to GONE, so a hidden icon takes no layout
        // space.
        viewModel.firstWarningState.observe(this) { visible ->
            binding.imgPublisherWarning.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        viewModel.secondWarningState.observe(this) { visible ->
            binding.imgMyReviewsWarning.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        viewModel.thirdWarningState.observe(this) { visible ->
            binding.imgSocialAccountsWarning.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        viewModel.fourthWarningState.observe(this) { visible ->
            binding.imgMessagesWarning.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        viewModel.fifthWarningState.observe(this) { visible ->
            binding.imgTasksWarning.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        viewModel.getShowWizard().observe(this) {
            setupSocialAccountsClick(it)
        }
    }

    // =========================
    // LIFECYCLE
    // =========================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before anything else because observers and click listeners write to binding,
        // and lateinit would throw if read earlier.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        registerActionReceiver()
        observeViewModel()
        setupClickListeners()
        // Called after the observers are attached; LiveData delivers values only once the activity
        // is at least started, so nothing emitted here is missed.
        viewModel.init()

        errorViewModel.hasMessage.observe(this) { hasMessage ->
            if (hasMessage) {
                // Each flag is reset before it is acted on, treating it as a one-shot event.
                errorViewModel.hideHasMessage()
                // The message is read before clearMessage, and a null value falls back to "Error".
                val message = errorViewModel.message.value ?: "Error"
                errorViewModel.clearMessage()
                Toast.makeText(
                    this,
                    message,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
        errorViewModel.reloadRequested.observe(this) { reloadClicked ->
            if (reloadClicked) {
                errorViewModel.hideReloadRequested()
                startActivity(AuthorizationActivity.createIntent(this))
            }
        }
        errorViewModel.closeRequested.observe(this) { closeClicked ->
            if (closeClicked) {
                errorViewModel.hideCloseRequested()
                startActivity(UpdateActivity.createIntent(this))
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions the
        // request is skipped, and while it stays ungranted every onCreate launches the request
        // again.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Registered inside onCreate, before the activity starts, which the Activity Result
            // API requires.
            val permission = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                Toast.makeText(
                    this,
                    if (isGranted) "Notifications activated"
                    else "You will not receive notifications",
                    Toast.LENGTH_LONG,
                ).show()
            }
            // The callback shows a long toast whether or not the user grants it.
            permission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; without it the manager would keep delivering to
        // the receiver of a destroyed activity.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(checkNewMessagesReceiver)
        super.onDestroy()
    }
}
