/*
 * Shows a screen that sends the user to this app's Play Store listing and then closes itself. The
 * view binding exists only from onCreate until onDestroy.
 */
package com.callebex.socialmedia.refactor.ui.authorization.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ActivityUpdateBinding
import app.utils.text.IntentUtils

class UpdateActivity : HiltUpdateBaseActivity()
{
    companion object Launcher
    {
        fun createIntent(context: Context) = Intent(context, UpdateActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK clears the existing task before this activity starts, so
            // Back cannot return to screens that were open before it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    // ------------------------------------------------------------------------------
    // Binding
    // ------------------------------------------------------------------------------
    private var binding: ActivityUpdateBinding? = null
    /**
     * Throws if read before onCreate sets binding or after onDestroy clears it.
     */
    private val requireBinding get() = binding!!

    // ------------------------------------------------------------------------------
    // View Models
    // ------------------------------------------------------------------------------
    private val viewModel by lazy {
        // The provider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        ViewModelProvider(this, defaultViewModelProviderFactory).get(UpdateViewModel::class.java)
    }

    // ------------------------------------------------------------------------------
    // Button Click Handler
    // ------------------------------------------------------------------------------
    private fun onConfirmClick(view: View)
    {
        // launch the Google Play Store
        IntentUtils.openPlayStore(this, viewModel.getBasePackageName())

        // exit the app
        finish()
    }

    // ------------------------------------------------------------------------------
    // Override Functions
    // ------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        requireBinding.uiUpdateButton.setOnClickListener(::onConfirmClick)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Releases the binding so the destroyed view hierarchy is no longer referenced from this
        // activity.
        binding = null
    }
}
