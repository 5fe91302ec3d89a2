/*
 * Shows the instructions screen for adding Instagram. It inflates InstagramInstructionBinding,
 * makes links inside the tutorial text tappable, and wires a button that opens the Facebook pages
 * URL through IntentUtils.openUrlChooser. The toolbar gets the Instagram title and a back arrow
 * that pops the navigation stack, and clearAction leaves it with no action. The binding is only
 * held from onCreateView until onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.InstagramInstructionBinding
import app.utils.text.IntentUtils
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants

class AddInstagramInstructionsFragment : BaseFragment2() {

    private var binding: InstagramInstructionBinding? = null
    /**
     * checkNotNull throws IllegalStateException when this is called before onCreateView or after
     * onDestroyView, so only call it while the view exists.
     */
    private fun getBinding() = checkNotNull(binding)

    private fun onFacebookPagesClick(view: View) {
        logEvent("onGoToMyFacebookPagesClick")
        IntentUtils.openUrlChooser(requireContext(), "https://www.facebook.com/pages")
    }

    private fun onNavigationClick(view: View) {
        logEvent("onNavigationClick")
        // Handle navigation back action
        findNavController().navigateUp()
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.instagram))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { view ->
            onNavigationClick(view) // Handle navigation back click
        }
        toolbarViewModel.clearAction()
    }

    override fun reloadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = InstagramInstructionBinding.inflate(inflater, container, false)

        getBinding().goToMyFacebookPagesButton.setOnClickListener { onFacebookPagesClick(it) }
        // Without LinkMovementMethod, links in tutorialText are drawn but do not respond to taps.
        getBinding().tutorialText.setMovementMethod(LinkMovementMethod.getInstance())

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to stop it holding
        // the destroyed view hierarchy.
        binding = null
    }
}
