/*
 * Shows the social discovery screen. onCreate inflates the view binding, sets the toolbar title
 * and back icon, and makes the back button close the screen.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.SocialDiscoveryBinding
import com.callebex.socialmedia.R

class SocialDiscoveryActivity : HiltSocialDiscoveryBaseActivity() {

    private var _binding: SocialDiscoveryBinding? = null
    /**
     * Works only between onCreate and onDestroy, because onDestroy clears _binding and any later
     * access throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = SocialDiscoveryBinding.inflate(LayoutInflater.from(this))
        val view = binding.root
        setContentView(view)

        binding.toolbar.titleTextView.text = getString(R.string.social_discovery)
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back)
        binding.toolbar.backButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
