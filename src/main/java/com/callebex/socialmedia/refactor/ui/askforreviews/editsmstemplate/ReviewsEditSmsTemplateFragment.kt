/*
 * Lets the user edit an SMS review-request template: the view model loads the stored template, the
 * fragment shows it in a text field, and a reset button and the toolbar save action track how the
 * text compares with the default and saved versions. onCreateView wires the text watcher and reset
 * click, then starts observing and requests a reload. A loaded review fills the field, and that
 * fires the watcher, which updates both controls. Save sends the trimmed text; once the view
 * model's saving flag turns true, the fragment clears it and navigates up.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.BusinessListingSmsReviewFull
import app.ui.binding.ReviewsEditSmsTemplateBinding
import app.utils.text.AppUtils.getTrimmedText

class ReviewsEditSmsTemplateFragment : HiltEditSmsTemplateFragment<ReviewsEditSmsTemplateViewModel>(
    ReviewsEditSmsTemplateViewModel::class.java
) {

    private var _binding: ReviewsEditSmsTemplateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * through the !! check.
     */
    private val binding: ReviewsEditSmsTemplateBinding get() = _binding!!

    /**
     * The save action starts hidden and appears only once the text differs from the saved text.
     */
    override fun setupToolbar() {
        toolbarViewModel.setActionVisible(false)
        toolbarViewModel.setTitle(resources.getString(R.string.reviews_edit_sms_template_title))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE, ::onCloseClick)
        toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_SAVE, ::onSaveClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReviewsEditSmsTemplateBinding.inflate(inflater, container, false).apply {
            reviewsEditSmsTemplate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // ignore
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // ignore
                }

                // This also runs for programmatic setText calls, so loading a review or resetting
                // to the default updates the controls too.
                override fun afterTextChanged(text: Editable?) {
                    if (text != null) {
                        onTemplateTextChanged(text.toString())
                    }
                }

            })
            reviewsEditSmsTemplate.requestFocus()
            smsTemplateResetToDefault.setOnClickListener(::onResetClick)
        }
        // Runs after _binding is assigned, because the observers' callbacks write into the
        // binding.
        observeViewModel()
        reloadData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun reloadData() {
        viewModel.getBusinessListingSmsReviewRequest()
    }

    /**
     * Example: default "Hi", saved "Hello", typed "Hi" gives a hidden reset button and a shown
     * save action. Before a review has loaded, neither control changes.
     */
    private fun onTemplateTextChanged(text: String?) {
        val original = viewModel.getReview().value
        if (original != null) {
            setResetVisible(!TextUtils.equals(text, original.defaultText))
            setSaveEnabled(!TextUtils.equals(text, original.text))
        }
    }

    // Brings the reset and save controls in line with the text now shown.
    private fun notifyContentChanged() {
        onTemplateTextChanged(binding.reviewsEditSmsTemplate.text?.toString())
    }

    private fun setSaveEnabled(isEnabled: Boolean) {
        toolbarViewModel.setActionVisible(isEnabled)
    }

    private fun setResetVisible(isVisible: Boolean) {
        binding.smsTemplateResetToDefault.isGone = isVisible.not()
    }

    private fun observeViewModel() {
        viewModel.getReview().observe(viewLifecycleOwner) { template: BusinessListingSmsReviewFull? ->
            if (template != null) {
                binding.reviewsEditSmsTemplate.setText(template.text)
                binding.reviewsEditSmsTemplate.setSelection(template.text.length)
                notifyContentChanged()
            }
        }
        // clearSaving resets the flag before leaving. Otherwise a later observer would receive the
        // stale true value and navigate up at once.
        viewModel.getSaving().observe(viewLifecycleOwner) { isSaved: Boolean ->
            if (isSaved) {
                viewModel.clearSaving()
                findNavController().navigateUp()
            }
        }
    }

    private fun onCloseClick(v: View) {
        trackEvent("onNavigationClick")
        findNavController().navigateUp()
    }

    private fun resetToDefault() {
        trackEvent("onResetToDefaultClick")
        val template = viewModel.getReview().value
        if (template != null) {
            // Only replaces the field text, and the watcher then refreshes the controls. Nothing
            // is saved until the user taps save.
            binding.reviewsEditSmsTemplate.setText(template.defaultText)
        }
    }

    private fun onResetClick(v: View) {
        resetToDefault()
    }

    private fun onSaveClick(v: View) {
        // Leading and trailing whitespace is trimmed, so the stored template can differ from the
        // visible text.
        viewModel.updateSmsTemplate(getTrimmedText(binding.reviewsEditSmsTemplate))
    }

}
