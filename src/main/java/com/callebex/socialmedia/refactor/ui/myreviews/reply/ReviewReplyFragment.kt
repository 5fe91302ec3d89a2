/*
 * Screen for writing or editing a review reply. The view model supplies the reply type and any
 * existing text. From those the fragment sets the toolbar action (send for NEW, save for EDIT) and
 * the length limit. A text watcher asks the view model after every edit whether saving is allowed
 * and how many characters remain. When a save succeeds, it reloads the activity-scoped
 * ReviewDetailsViewModel and then navigates up, so the previous screen shows the new reply. The
 * binding exists only from onCreateView until onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.reply

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Action
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ReviewReplyBinding

@AndroidEntryPoint
class ReviewReplyFragment :
    ReviewReplyHiltBase<ReviewReplyViewModel>(ReviewReplyViewModel::class.java) {
    /**
     * Nulled in onDestroyView. requireBinding therefore throws if it is used outside the view's
     * lifetime.
     */
    private var binding: ReviewReplyBinding? = null
    private val requireBinding: ReviewReplyBinding
        get() = binding!!

    /**
     * Scoped to the activity, so this is the same instance that other fragments of the activity
     * get, and reloadReview reaches the details screen.
     */
    private val reviewDetailsViewModel: ReviewDetailsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory,
        )[ReviewDetailsViewModel::class.java]
    }

    /**
     * The action is cleared and hidden here. replyTypeAndText installs it later, and the text
     * watcher shows it once canSave accepts the text.
     */
    override fun setupToolbar() {
        toolbarViewModel().setTitle(resources.getString(R.string.review_replay))
        toolbarViewModel().setNavigation(Navigation.CLOSE) { view: View? ->
            logEvent("onNavigationClick")
            findNavController().navigateUp()
        }
        toolbarViewModel().clearAction()
        toolbarViewModel().setActionVisible(false)
    }

    override fun reloadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ReviewReplyBinding.inflate(inflater, container, false)

        requireBinding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            // This also runs for the setText call on prefilled text, so the counter and the action
            // visibility are right as soon as an existing reply loads.
            override fun afterTextChanged(editable: Editable?) {
                val message = editable.toString()
                val saveEnabled = viewModel.canSave(message)
                toolbarViewModel().setActionVisible(saveEnabled)
                val counter = viewModel.remainingChars(message.length)
                requireBinding.messageCharCounter.text = counter.toString()
            }
        })

        viewModel.replyTypeAndText
            .observe(viewLifecycleOwner) { replyTypeAndText: Pair<ReviewReplyType, String>? ->
                replyTypeAndText ?: return@observe
                val type = replyTypeAndText.first
                val text = replyTypeAndText.second
                // Empty text is not written, so the input keeps whatever it already holds.
                if (text.isNotEmpty()) {
                    requireBinding.messageInput.setText(text)
                }
                // Any type other than NEW or EDIT leaves no action installed.
                if (type == ReviewReplyType.NEW) {
                    toolbarViewModel().setAction(Action.TEXT_SEND) { view: View? ->
                        viewModel.saveReply(
                            requireBinding.messageInput.text.toString(),
                        )
                    }
                } else if (type == ReviewReplyType.EDIT) {
                    toolbarViewModel().setAction(Action.TEXT_SAVE) { view: View? ->
                        viewModel.saveReply(
                            requireBinding.messageInput.text.toString(),
                        )
                    }
                }
                // The filters are set after the text, so they limit later edits but do not shorten
                // prefilled text that is already over the limit.
                requireBinding.messageInput.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(viewModel.maxLength()))
            }

        // The reload is triggered before navigating up, so the details screen requests fresh data
        // for the reply just saved.
        viewModel.replySaved.observe(viewLifecycleOwner) { saved: Boolean ->
            if (saved) {
                reviewDetailsViewModel.reloadReview()
                findNavController().navigateUp()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading: Boolean ->
            requireBinding.replyProgress.setVisibility(
                if (loading) View.VISIBLE else View.GONE,
            )
        }

        return requireBinding.root
    }

    /**
     * Releases the binding after the view is torn down, so the fragment does not keep the
     * destroyed view alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
