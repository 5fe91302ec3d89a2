/*
 * Shows one task's conversation as a list and lets the user send messages, open posts,
 * attachments, social links and remediation images, and mark the task complete. onCreateView
 * inflates the binding, wires the refresh gesture, keyboard listener, text watcher and send
 * button, then starts observing the view model and asks it to load. Each LiveData stream goes to a
 * handler. The adapter only exists once observationsLiveData reaches setItems, so earlier adapter
 * calls do nothing. The binding is set only between onCreateView and onDestroyView, and the
 * handlers dereference it with !!.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.notification.NotificationActivity
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel
import com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentViewModel
import com.callebex.socialmedia.refactor.ui.tasks.preview.RemediationDetailsViewModel
import com.callebex.socialmedia.refactor.ui.tasks.view.RemediationImageObj
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.refactor.ui.views.KeyboardDetectorLinearLayout
import com.callebex.socialmedia.server.enums.AttachmentTypeEnum
import com.callebex.socialmedia.server.response.Comment
import com.callebex.socialmedia.server.response.ReviewPost
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.utils.ImageSizeCalculator
import app.ui.binding.FragmentTaskMessagesBinding
import app.datetime.HoursFormatter
import util.ImageUrlBuilder
import app.utils.text.AppUtils
import app.links.YouTubeLauncher

class TaskDetailsFragment : TaskDetailsFragmentBase<TaskDetailsViewModel>(TaskDetailsViewModel::class.java) {

    /**
     * Non-null only from onCreateView until onDestroyView. The observers use viewLifecycleOwner,
     * so they stop delivering before this is cleared.
     */
    private var binding: FragmentTaskMessagesBinding? = null
    /**
     * Assigned only in setItems, which replaces it with a new adapter on each call. Until then
     * every adapter?. call is a no-op.
     */
    private var adapter: TaskDetailsAdapter? = null

    /**
     * Adds one new message, smoothly scrolls to it, refreshes the empty state and marks messages
     * read. For example, 5 items after the add gives a scroll to position 4.
     */
    private fun appendItem(item: TaskDetailsObj) {
        adapter?.addItems(listOf(item))
        val count = adapter?.itemCount ?: 1

        // smoothScrollToPosition needs an attached adapter, and the list gets one only in
        // setItems.
        if (binding!!.listScreen.list.adapter != null) {
            binding!!.listScreen.list.smoothScrollToPosition(count - 1)
        }

        setEmptyStateVisible(adapter?.itemCount == 0)
        viewModel.markRemediationMessagesAsRead()
    }

    private fun onRefresh() {
        reloadData()
    }

    /**
     * Pushes the social-link item emitted by the view model into the adapter through the same
     * addItems path used for new messages.
     */
    private fun onItemUpdated(item: TaskDetailsObj?) {
        adapter?.addItems(listOf(item))
    }

    /**
     * Inside NotificationActivity the whole activity is finished; in any other host the navigation
     * back stack is popped.
     */
    private fun onNavigationClick(view: View) {
        trackEvent("onNavigationClick")

        val activity = requireActivity()
        if (activity is NotificationActivity) {
            activity.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Blocks the swipe-refresh gesture while the task is loading, so a second reload can't start.
     */
    private fun onLoadingChanged(value: Boolean) {
        binding!!.listScreen.swipeContainer.isEnabled = !value
    }

    private fun onSendClick(binding: FragmentTaskMessagesBinding, view: View) {
        trackEvent("onSendClick")

        // The new message is sent after the creation date of the last message, or -1 if there is none
        var afterId = -1L

        // Only the last adapter item is inspected. If it is not a MESSAGE_IN or MESSAGE_OUT,
        // afterId stays -1 even when earlier messages exist. A last MESSAGE_OUT created at 1700
        // gives afterId 1700.
        adapter?.let {
            if (it.itemCount > 0) {
                val item: TaskDetailsObj? = it.getItem(it.itemCount - 1)
                if (item != null) {
                    when (item.type) {
                        TaskDetailsObj.Type.MESSAGE_IN,
                        TaskDetailsObj.Type.MESSAGE_OUT -> afterId = item.message?.createdDate ?: -1L

                        else -> {}
                    }
                }
            }
        }

        // The trimmed text is sent. afterTextChanged still checks the untrimmed field, so spaces
        // alone enable the button.
        val text = AppUtils.getTrimmedText(binding.findingMessagesField)
        viewModel.addMessage(text, afterId)
        // Clearing the field fires afterTextChanged, which disables the send button and switches
        // it to the hint color.
        binding.findingMessagesField.setText("")
    }

    /**
     * Called for each remediationImage emission and applies the image through runOnUiThread.
     */
    private fun onImageClicked(remediationImageObj: RemediationImageObj) {
        val activity = requireActivity()
        activity.runOnUiThread {
            showRemediationImage(remediationImageObj)
        }
    }

    private fun showRemediationImage(remediationImageObj: RemediationImageObj) {
        // Pairs the image object with the bitmap the view model currently holds.
        adapter?.applyRemediationImage(remediationImageObj, viewModel.getBitmap())
    }

    /**
     * While a message is sending, the spinner shows and the swipe gesture is disabled; both are
     * restored when sending ends.
     */
    private fun onRefreshingChanged(value: Boolean) {
        if (value) {
            binding!!.listScreen.swipeContainer.isRefreshing = true
            binding!!.listScreen.swipeContainer.isEnabled = false
        } else {
            binding!!.listScreen.swipeContainer.isRefreshing = false
            binding!!.listScreen.swipeContainer.isEnabled = true
        }
    }

    /**
     * Each observationsLiveData emission rebuilds the whole adapter. The close flag comes from the
     * view model's badge and defaults to false when there is no badge.
     */
    private fun onBadgesChanged(badges: List<TaskDetailsObj>) {
        setItems(badges, viewModel.getBadge()?.isClose ?: false)
    }

    /**
     * Appends loaded messages to the existing adapter rather than replacing its contents. It
     * scrolls to the bottom only while viewModel.isActive is true.
     */
    private fun onItemsLoaded(items: List<TaskDetailsObj>) {
        adapter?.addItems(items)
        binding!!.listScreen.swipeContainer.isEnabled = true
        viewModel.markRemediationMessagesAsRead()

        if (viewModel.isActive) {
            scrollToBottom()
        }
    }

    /**
     * A false result does nothing. A true result sets RESULT_OK on the activity and sends three
     * local broadcasts, for list reload, new messages and new tasks, so other screens registered
     * for those actions can refresh.
     */
    private fun sendReloadBroadcasts(result: Boolean) {
        if (result) {
            requireActivity().setResult(Activity.RESULT_OK)

            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("com.callebex.socialmedia.ACTION_RELOAD_LIST"))
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("com.callebex.socialmedia.ACTION_CHECK_NEW_MESSAGES"))
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("com.callebex.socialmedia.ACTION_CHECK_NEW_TASKS"))
        }
    }

    /**
     * Jumps without animation to the last position. With no adapter the fallback count of 1 gives
     * position 0.
     */
    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 1
        binding!!.listScreen.list.scrollToPosition(count - 1)
    }

    /**
     * Runs once allImagesLoaded emits. A false value or a null selected item adds nothing.
     */
    private fun addPendingItem(value: Boolean) {
        if (value) {
            val item = viewModel.getSelectedItem()
            if (item != null) {
                adapter?.addItems(listOf(item))
            }
        }
    }

    /**
     * The emitted value is not checked, so any completed emission marks the adapter completed and
     * sends the reload broadcasts.
     */
    private fun onCompletedChanged(value: Boolean) {
        adapter?.markCompleted()
        requireActivity().setResult(Activity.RESULT_OK)
        // The list and the main menu's open-tasks badge are checked again.
        sendReloadBroadcasts(true)
    }

    /**
     * Whether a load actually happens is decided inside loadTaskIfNeeded.
     */
    override fun reloadData() {
        viewModel.loadTaskIfNeeded(requireActivity())
    }

    /**
     * Sets a back-navigation toolbar with the task title and no action buttons.
     */
    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.task_details_title))
        toolbarViewModel.setNavigation(
            ToolBarConstants.Navigation.BACK,
            { view -> onNavigationClick(view) }
        )
        toolbarViewModel.clearAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The local viewBinding is captured by the listeners below so they avoid the nullable
        // field.
        binding = FragmentTaskMessagesBinding.inflate(inflater, container, false)
        val viewBinding = binding!!

        viewBinding.listScreen.swipeContainer.setOnRefreshListener {
            onRefresh()
        }
        // Scrolling to the bottom when the keyboard opens keeps the newest message visible above
        // it.
        viewBinding.rootLayout.addKeyboardListener(object :
            KeyboardDetectorLinearLayout.KeyboardListener {

            override fun onKeyboardShown() {
                scrollToBottom()
            }

            override fun onKeyboardHidden() {
            }
        })
        val watcher = object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // The button is enabled and accent-colored only when the field holds at least one
            // character; otherwise it uses the chat_hint color.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.findingMessagesSendButton.isEnabled = s?.isNotEmpty() == true
                viewBinding.findingMessagesSendButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (s?.isNotEmpty() == true) R.color.accent else R.color.chat_hint,
                    )
                )
            }
        }

        viewBinding.findingMessagesField.addTextChangedListener(watcher)
        viewBinding.findingMessagesSendButton.setOnClickListener {
            onSendClick(viewBinding, it)
        }

        // The bitmap processor is set and observers are registered before reloadData starts the
        // load, so the handlers are in place for its results.
        viewModel.setBitmapProcessor(requireActivity())
        observeViewModel()

        reloadData()

        return binding!!.root
    }

    /**
     * binding is cleared after super.onDestroyView. Any handler reached after this would fail on
     * binding!!.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        viewModel.releaseImages(requireContext())
    }

    /**
     * Builds the click listener, creates a fresh adapter with it, installs a new
     * LinearLayoutManager and the adapter, then updates the empty state and re-enables swiping.
     */
    fun setItems(items: List<TaskDetailsObj>, isCloseAction: Boolean) {
        val listener: TaskDetailsAdapter.ClickListener = object : TaskDetailsAdapter.ClickListener {

            // The comment screen reads its post from the activity-scoped TaskCommentViewModel, so
            // init must run before navigating. A null post does nothing.
            override fun onPostClick(reviewPost: ReviewPost?) {
                trackEvent("onCommentsClick")

                if (reviewPost != null) {
                    ViewModelProvider(
                        requireActivity(),
                        defaultViewModelProviderFactory
                    ).get(TaskCommentViewModel::class.java)
                        .init(reviewPost, null)

                    findNavController().navigate(R.id.action_taskDetailsFragment_to_commentFragment)
                }
            }

            // Expects a non-empty list, because only the first attachment's type is checked.
            // YouTube attachments open externally by id. Any other type is handed, with the tapped
            // position, to the activity-scoped AttachmentViewModel before navigating.
            override fun onAttachmentClick(
                attachments: List<Comment.CommentAttachment>,
                position: Int,
            ) {
                trackEvent("onAttachmentClick")
                val attachment = attachments[0]
                val type = attachment.type

                if (AttachmentTypeEnum.isYoutube(type)) {
                    YouTubeLauncher.openVideo(
                        requireActivity(),
                        attachment.id,
                    )
                } else {
                    ViewModelProvider(
                        requireActivity(),
                        defaultViewModelProviderFactory
                    ).get(AttachmentViewModel::class.java)
                        .setAttachments(attachments, position)

                    findNavController().navigate(R.id.action_taskDetailsFragment_to_attachmentContainerFragment)
                }
            }

            override fun onSocialLinkClick(link: SocialLink?, accountId: String?) {
                trackEvent("onAccountClick")

                // The listener is attached after show. The link opens only when the dialog reports
                // onMarkComplete.
                val dialog = MarkCompleteDialogVariant.newInstance()
                dialog.show(
                    requireActivity().supportFragmentManager,
                    "OpenLinkDialog",
                )
                dialog.setListener(object : MarkCompleteDialogVariant.Listener {

                    override fun onMarkComplete() {
                        ImageUrlBuilder.openSocialLink(
                            requireActivity(),
                            link,
                            accountId,
                        )
                    }
                })
            }

            // The details screen gets the image through the activity-scoped
            // RemediationDetailsViewModel, so setImageObj must come before navigate.
            override fun onRemediationImageClick(image: RemediationImageObj) {
                ViewModelProvider(
                    requireActivity(),
                    defaultViewModelProviderFactory
                ).get(RemediationDetailsViewModel::class.java)
                    .setImageObj(image)

                findNavController().navigate(R.id.action_taskDetailsFragment_to_remediationDetailsFragment)
            }

            // The outcome of completeLoRemediation comes back through the completed LiveData into
            // onCompletedChanged.
            override fun onMarkCompleteClick() {
                trackEvent("onMarkCompleteClick")

                val dialog = MarkCompleteDialog.newInstance()
                dialog.show(
                    requireActivity().supportFragmentManager,
                    "MarkCompleteDialog",
                )
                dialog.setListener(object : MarkCompleteDialog.Listener {

                    override fun onMarkComplete() {
                        viewModel.completeLoRemediation()
                    }
                })
            }
        }
        // Each new adapter gets the shared ImageSizeCalculator instance and its own
        // HoursFormatter.
        val calculator: ImageSizeCalculator = ImageSizeCalculator.INSTANCE
        val formatter = HoursFormatter()
        adapter = TaskDetailsAdapter(
            requireContext(),
            isCloseAction,
            calculator,
            formatter,
            listener
        )
        adapter?.setItems(items)
        binding!!.listScreen.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.listScreen.list.adapter = adapter
        setEmptyStateVisible(adapter?.itemCount == 0)
        binding!!.listScreen.swipeContainer.isEnabled = true
    }

    /**
     * Maps each view-model stream to one handler. It depends on viewLifecycleOwner, so it must be
     * called from onCreateView or later, and observers end when the view is destroyed.
     */
    fun observeViewModel() {
        viewModel.taskLoading.observe(
            viewLifecycleOwner,
            { value: Boolean -> onLoadingChanged(value) }
        )
        viewModel.messages.observe(
            viewLifecycleOwner,
            { items: List<TaskDetailsObj> -> onItemsLoaded(items) }
        )
        viewModel.sendingMessage.observe(
            viewLifecycleOwner,
            { value: Boolean -> onRefreshingChanged(value) }
        )
        viewModel.remediationImage.observe(
            viewLifecycleOwner,
            { image: RemediationImageObj ->
                onImageClicked(image)
            }
        )
        viewModel.observationsLiveData.observe(
            viewLifecycleOwner,
            { badges: List<TaskDetailsObj> ->
                onBadgesChanged(badges)
            }
        )
        viewModel.messagesRead.observe(
            viewLifecycleOwner,
            { result: Boolean ->
                onResultChanged(result)
            }
        )
        viewModel.newMessage.observe(
            viewLifecycleOwner,
            { item: TaskDetailsObj ->
                onItemAdded(item)
            }
        )
        viewModel.completed.observe(
            viewLifecycleOwner,
            { value: Boolean ->
                onCompletedChanged(value)
            }
        )
        viewModel.socialLinkItemLiveData.observe(
            viewLifecycleOwner,
            { item: TaskDetailsObj? ->
                onItemUpdated(item)
            }
        )
        viewModel.allImagesLoaded.observe(
            viewLifecycleOwner,
            { value: Boolean ->
                onPendingChanged(value)
            }
        )
    }

    /**
     * messagesRead drives the reload broadcasts; only a true value has an effect.
     */
    private fun onResultChanged(result: Boolean) {
        sendReloadBroadcasts(result)
    }

    private fun onItemAdded(item: TaskDetailsObj) {
        appendItem(item)
    }

    private fun onPendingChanged(value: Boolean) {
        addPendingItem(value)
    }

    /**
     * INVISIBLE, not GONE, keeps both views in the layout, so swapping between list and empty
     * placeholder does not shift the surrounding views.
     */
    private fun setEmptyStateVisible(value: Boolean) {
        binding!!.listScreen.list.visibility = if (value) View.INVISIBLE else View.VISIBLE
        binding!!.listScreen.listEmpty.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

}
