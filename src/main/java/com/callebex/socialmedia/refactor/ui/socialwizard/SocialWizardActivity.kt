/*
 * Hosts the social-account wizard inside a navigation host, and each destination change reshapes
 * the toolbar's up icon and title. The activity ends with RESULT_OK and an onWizardComplete extra
 * holding the view model's inProgress flag. This happens when the view model's closeFlow emits, or
 * when Up is pressed while inProgress is true.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.callebex.socialmedia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivitySocialWizardBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SocialWizardActivity : HiltSocialWizardActivity() {

    companion object {
        /**
         * Picks the up icon by destination: a back arrow for the attestation and connection
         * screens, a menu icon on the selection screen, and no up icon or home display anywhere
         * else.
         */
        private fun updateToolbarForDestination(
            activity: SocialWizardActivity,
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val actionBar = activity.supportActionBar
            when (destination.id) {
                R.id.attestationFragment,
                R.id.socialNetworkConnectionFragment -> {
                    actionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
                    actionBar?.setDisplayHomeAsUpEnabled(true)
                    actionBar?.setDisplayShowHomeEnabled(true)
                }
                R.id.socialNetworkSelectionFragment -> {
                    actionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
                    actionBar?.setDisplayHomeAsUpEnabled(true)
                    actionBar?.setDisplayShowHomeEnabled(true)
                }
                else -> {
                    actionBar?.setDisplayHomeAsUpEnabled(false)
                    actionBar?.setDisplayShowHomeEnabled(false)
                }
            }

            // Only the attestation screen gets its own title, so the selection and connection
            // screens share the main social accounts title with every other destination.
            val titleResource = when (destination.id) {
                R.id.attestationFragment -> R.string.attestation
                else -> R.string.main_social_accounts
            }
            actionBar?.setTitle(titleResource)
        }
    }

    private var binding: ActivitySocialWizardBinding? = null
    /**
     * Throws if called before onCreate inflates the binding or after onDestroy clears it.
     */
    private fun getBinding() = binding!!
    private lateinit var navController: NavController
    private val viewModel: SocialWizardViewModel by viewModels()

    private fun setResultAndFinish() {
        val result = Intent().apply {
            // The extra carries inProgress as it stands at the moment of finishing, so it can be
            // false.
            putExtra("onWizardComplete", viewModel.inProgress)
        }
        setResult(RESULT_OK, result)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocialWizardBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        getBinding().toolbar.title = getString(R.string.main_social_accounts)
        getBinding().toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_menu)

        // The cast throws if the container holds no NavHostFragment, and navController must be set
        // before the listener below is added.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController

        // Registering the toolbar here makes supportActionBar non-null for
        // updateToolbarForDestination.
        setSupportActionBar(getBinding().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The listener also fires at once for the current destination, so the icon settings just
        // above are replaced per destination.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            updateToolbarForDestination(this@SocialWizardActivity, controller, destination, arguments)
        }

        // Collect the event
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched when it
            // starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    this@SocialWizardActivity.viewModel
                        .closeFlow
                        .collect {
                            setResultAndFinish()
                        }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any getBinding call throws.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // While inProgress is true, Up finishes with a result, and the pop below still runs
            // afterwards.
            if (viewModel.inProgress) {
                setResultAndFinish()
            }
            // popBackStack returns false when there is no earlier destination, for example on the
            // start screen, and then Up ends the activity.
            if (!navController.popBackStack()) {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
