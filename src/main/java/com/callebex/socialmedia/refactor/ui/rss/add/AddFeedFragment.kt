/*
 * Lets the user type a feed link and submit it through AddFeedViewModel. Every edit and every tap
 * on the field runs validateLink, which switches the toolbar save action and the error line. Save
 * passes the trimmed text to saveLink. The observed loading and save-result streams then disable
 * the field while the request runs, and either pop back or show an error.
 */
package com.callebex.socialmedia.refactor.ui.rss.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.ui.binding.FragmentAddFeedBinding
import app.utils.text.AppUtils

class AddFeedFragment : AddFeedFragmentBase<AddFeedViewModel>(AddFeedViewModel::class.java) {
    /**
     * Set in onCreateView. Reading b before that throws, because of the non-null assertion.
     */
    private var binding: FragmentAddFeedBinding? = null

    private val b: FragmentAddFeedBinding
        get() = binding!!

    /**
     * The text watcher and the observers read b, so both are attached only after binding has been
     * assigned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentAddFeedBinding.inflate(inflater, container, false).apply {
            updateLinkField.setOnClickListener { onLinkFieldClick(it) }
        }
        // afterTextChanged fires on every edit, including deleting down to an empty field, so the
        // save action follows the contents as the user types.
        b.updateLinkField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = validateLink()
        })

        observeViewModel()

        return b.root
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.add_rss_feed))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { onBackClick(it) }
        toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_SAVE) { onSaveClick(it) }
        // Save starts hidden. Only validateLink or the end of a load can show it, and either way
        // only when the field holds text.
        toolbarViewModel.setActionVisible(false)
    }

    override fun reloadData() {}

    /**
     * The error is hidden only when enabling. Disabling leaves any error that validateLink just
     * set on screen.
     */
    private fun updateSaveButton(enable: Boolean) {
        if (enable) {
            b.updateLinkError.visibility = View.GONE
        }
        toolbarViewModel.setActionVisible(enable)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { handleLoading(it) }
        viewModel.getSaveResult().observe(viewLifecycleOwner) { handleSaveResult(it) }
    }

    /**
     * When loading ends, save comes back for any non-empty trimmed text. This check looks only at
     * emptiness and does not call isValidLink.
     */
    private fun handleLoading(loading: Boolean) {
        b.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        b.updateLinkField.isEnabled = !loading
        if (loading) {
            toolbarViewModel.setActionVisible(false)
        } else if (AppUtils.getTrimmedText(b.updateLinkField).isNotEmpty()) {
            toolbarViewModel.setActionVisible(true)
        }
    }

    /**
     * On true the screen leaves through popBackStack. On false it stays open and shows the
     * incorrect-link message in the same error view used for empty input.
     */
    private fun handleSaveResult(success: Boolean) {
        if (success) {
            findNavController().popBackStack()
        } else {
            b.updateLinkError.visibility = View.VISIBLE
            b.updateLinkError.setText(R.string.add_rss_incorrect_rss_link)
        }
    }

    /**
     * An empty trimmed field shows the empty-field error and hides save. A
     * non-empty but invalid link hides save without showing any error.
     */
    private fun validateLink() {
        // Hiding the error first means an incorrect-link message from a failed save disappears on
        // the next edit.
        b.updateLinkError.visibility = View.GONE
        val link = AppUtils.getTrimmedText(b.updateLinkField)
        if (link.isNotEmpty()) {
            updateSaveButton(viewModel.isValidLink(link))
        } else {
            b.updateLinkError.visibility = View.VISIBLE
            b.updateLinkError.setText(R.string.add_account_field_cannot_be_empty)
            updateSaveButton(false)
        }
    }

    private fun onLinkFieldClick(view: View) {
        validateLink()
    }

    private fun onBackClick(view: View) {
        logEvent("onNavigationClick")
        findNavController().popBackStack()
    }

    private fun onSaveClick(view: View) {
        logEvent("onSaveClick")
        // Sends the same trimmed text that validateLink checked. saveLink sets loading to true at
        // once, so handleLoading hides save and disables the field until the result arrives.
        viewModel.saveLink(AppUtils.getTrimmedText(b.updateLinkField))
    }
}
