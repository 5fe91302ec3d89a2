/*
 * Shows six social platform icons that the user toggles, and lets them move on in the wizard once
 * at least one is selected. While the view is at least STARTED it collects two flows from the
 * activity-scoped view model, the wizard state and the selection data. Both flows end in
 * onToggleUpdate, which redraws the icons, their clickability, the next button and the
 * instructions link. Taps go only to viewModel.toggleSelectionHandler, and the screen changes only
 * when a flow emits. The binding exists only between onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentSocialMediaSelectionBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SocialNetworkSelectionFragment : HiltSocialNetworkSelectionFragment() {

    // Nullable so the view binding is released in onDestroyView
    private var _binding: FragmentSocialMediaSelectionBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so every binding access must
     * happen while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the other wizard fragments in that activity share the same
     * instance and its selection state.
     */
    private val viewModel: SocialWizardViewModel by activityViewModels()

    // Shows the loading state while there is no data, otherwise applies the selection update
    private val onViewStateUpdate = { state: SelectionState ->
        if (state == SelectionState.Empty) {
            // Shows the progress bar and disables the next button until data arrives.
            setLoading(true)
        }
        else if (state is SelectionState.Update) {
            // Goes through the same renderer as selectionFlow, so both flows draw the screen the
            // same way. Any other state type is ignored.
            onToggleUpdate(state.data)
        }
    }

    /**
     * setLoading disables the next button first, and updateNextButton later recomputes it, so the
     * final enabled state comes from the selection alone. For example, Facebook selected and
     * Twitter not gives isEmpty false, so the button is enabled and the link hidden. An empty map
     * makes all() true, so the button is disabled and the link shown.
     */
    private val onToggleUpdate =  { it: SocialNetworkSelectionViewData ->
        setLoading(it.isLoading)

        binding.progressBar.isVisible = it.isLoading

        it.selectionMap.forEach { (platform, state) ->
            val imageView: ImageView

            // Platforms without a branch here are skipped, so no icon changes and no clickability
            // is set for them.
            when(platform) {
                // A selected platform gets the full drawable, and an unselected one gets the _disc
                // variant. The other branches follow the same rule.
                SocialMediaPlatforms.Facebook -> {
                    binding.facebookImageView.setImageResource(
                        if (state.isSelected) R.drawable.social_facebook else R.drawable.social_facebook_disc
                    )
                    imageView = binding.facebookImageView
                }

                SocialMediaPlatforms.Instagram -> {
                    binding.instagramImageView.setImageResource(
                        if (state.isSelected) R.drawable.social_instagram else R.drawable.social_instagram_disc
                    )
                    imageView = binding.instagramImageView
                }

                SocialMediaPlatforms.Twitter -> {
                    binding.twitterImageView.setImageResource(
                        if (state.isSelected)  R.drawable.social_twitter else R.drawable.social_twitter_disc
                    )
                    imageView = binding.twitterImageView
                }

                SocialMediaPlatforms.Youtube -> {
                    binding.youtubeImageView.setImageResource(
                        if (state.isSelected)  R.drawable.social_youtube else R.drawable.social_youtube_disc
                    )
                    imageView = binding.youtubeImageView
                }

                SocialMediaPlatforms.LinkedIn -> {
                    binding.linkedInImageView.setImageResource(
                        if (state.isSelected)  R.drawable.social_linked_in else R.drawable.social_linked_in_disc
                    )
                    imageView = binding.linkedInImageView
                }

                SocialMediaPlatforms.GoogleBusiness -> {
                    binding.googleImageView.setImageResource(
                        if (state.isSelected)  R.drawable.social_google_my_business else R.drawable.social_google_my_business_disc
                    )
                    imageView = binding.googleImageView
                }

                else -> return@forEach
            }
            // When state.isClickable is false, the icon ignores taps and cannot send a toggle to
            // the view model.
            imageView.isClickable = state.isClickable
        }

        // No platform selected: disable the next button and show the instructions link
        val isEmpty = it.selectionMap.all { (_, state) -> !state.isSelected }
        updateNextButton(isEnabled = !isEmpty)
        binding.linkTextView.isVisible = isEmpty
    }

    /**
     * Swaps the background together with the enabled flag, so the button's look always matches
     * whether it can be pressed.
     */
    private fun updateNextButton(isEnabled: Boolean) {
        binding.nextButton.isEnabled = isEnabled
        binding.nextButton.background = requireContext().getDrawable(
            if (isEnabled) R.drawable.common_button else R.drawable.button_grey
        )
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
        // Disables the button even when isLoading is false. A caller that wants it enabled must
        // call updateNextButton afterwards, as onToggleUpdate does.
        updateNextButton(isEnabled = false)

    }

    private fun setupClickListeners() {
        binding.googleImageView.setOnClickListener {
            // The click only reports the platform. The icon is redrawn when the view model emits
            // new selection data.
            viewModel.toggleSelectionHandler(SocialMediaPlatforms.GoogleBusiness)
        }

        binding.facebookImageView.setOnClickListener {
            viewModel.toggleSelectionHandler(SocialMediaPlatforms.Facebook)
        }

        binding.instagramImageView.setOnClickListener {
            viewModel.toggleSelectionHandler(SocialMediaPlatforms.Instagram)
        }

        binding.youtubeImageView.setOnClickListener {
            viewModel.toggleSelectionHandler(SocialMediaPlatforms.Youtube)
        }

        binding.linkedInImageView.setOnClickListener {
            viewModel.toggleSelectionHandler(SocialMediaPlatforms.LinkedIn)
        }

        binding.twitterImageView.setOnClickListener {
            viewModel.toggleSelectionHandler(SocialMediaPlatforms.Twitter)
        }

        binding.linkTextView.setOnClickListener {
            // This link is visible only while nothing is selected.
            findNavController().navigate(
                SocialNetworkSelectionFragmentDirections.actionToInstructions())
        }

        binding.nextButton.setOnClickListener {
            findNavController().navigate(
                SocialNetworkSelectionFragmentDirections.toSocialNetworkConnectionFragment()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager attaches the returned view
        // itself.
        _binding =
            FragmentSocialMediaSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not kept alive after the view is destroyed.
        _binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle cancels both collectors when the view stops and restarts them on
        // start. Each collect runs in its own launch because collect suspends, and both write the
        // same views, so the latest emission wins.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    viewModel.wizardStateFlow.collect (onViewStateUpdate)
                }

                launch {
                    viewModel.selectionFlow.collect(onToggleUpdate)
                }
            }
        }


        // Set here because the bound views exist only after onCreateView.
        setupClickListeners()
    }

}
