/*
 * Shows a waiting screen after a registration has been requested, and asks the view model to check
 * that registration each time the screen resumes. Three LiveData observers drive it. The loading
 * value swaps the logo and message for a progress indicator. The passed or rejected value opens
 * the authorization screen, with registering allowed or not, and finishes this activity.
 */
package com.callebex.socialmedia.refactor.ui.register.requested

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.VerificationRequestedBinding
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity

class RegistrationRequestedActivity : RegistrationRequestedBaseActivity() {
    private lateinit var binding: VerificationRequestedBinding

    /**
     * Created on first access, which happens in onCreate after the content view is set. It is
     * scoped to this activity, so it survives configuration changes.
     */
    private val viewModel by lazy {
        val provider = defaultViewModelProviderFactory
        ViewModelProvider(this, provider)[RegistrationRequestedViewModel::class.java]
    }

    /**
     * Counterpart of showProgress. The spinner is made invisible rather than gone, so it keeps its
     * layout space and the views do not shift when toggled.
     */
    private fun showForm() {
        binding.logo.isVisible = true
        binding.message.isVisible = true
        binding.loadingProgress.isInvisible = true
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            showProgress()
        } else {
            showForm()
        }
    }

    private fun onRejectedChanged(rejected: Boolean) {
        if (rejected) {
            navigateToAuthorization(false)
        }
    }

    private fun onPassedChanged(passed: Boolean) {
        if (passed) {
            navigateToAuthorization(true)
        }
    }

    /**
     * Finishing right after starting the intent removes this screen from the back stack, so
     * pressing back on the authorization screen does not return here.
     */
    private fun navigateToAuthorization(allowRegistering: Boolean) {
        val intent = AuthorizationActivity.createIntent(this, allowRegistering)
        startActivity(intent)
        finish()
    }

    private fun showProgress() {
        binding.logo.isInvisible = true
        binding.message.isInvisible = true
        binding.loadingProgress.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VerificationRequestedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These observers are tied to this activity's lifecycle, so each one receives the latest
        // value again whenever the activity starts.
        viewModel.loading.observe(this, ::onLoadingChanged)
        viewModel.passed.observe(this, ::onPassedChanged)
        viewModel.rejected.observe(this, ::onRejectedChanged)
    }

    /**
     * Checking in onResume rather than only in onCreate repeats the request every time the user
     * returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkRegistration()
    }

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, RegistrationRequestedActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts this screen in a fresh task and finishes
            // every activity already in it, so nothing from the registration flow remains behind
            // it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
