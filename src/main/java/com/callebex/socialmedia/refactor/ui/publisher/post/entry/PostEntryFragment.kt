/*
 * Runs the screen for composing a social post: text entry, photo and video attachments from the
 * gallery or camera, choice of social accounts, a link preview, per-network character counters,
 * and the submit flow. Tapping Next sends the text and selected networks to
 * `checkAttachmentLimits`. The view model answers through LiveData: a non-empty template list
 * opens the validation screen, and triggers open text validation. Otherwise, or after validation
 * returns in preview mode, a non-cancelable action dialog appears, and its choice leads to
 * `submitPost`. State is shared with other screens through activity-scoped view models. The view
 * binding exists only between `onCreateView` and `onDestroyView`.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PostEntryFragmentBinding
import app.utils.text.AppUtils
import attachment.ThumbnailSelectionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.NextActionEnum
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog.EditVideoMenuDialog
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog.PostActionDialog
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog.PostEntryCancelDialog
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog.VideoThumbnailSelectionDialog
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog.DateTimePicker
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.video.VideoAttachmentViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts.SelectAccountsViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.validation.text.PostContent
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.server.response.SocialLink
import app.links.AttachmentHelper2
import sociallinks.SocialLinksViewModel
import java.util.Calendar
import javax.inject.Inject

/**
 * Acts as the listener for the adapter and for the cancel, video-menu and thumbnail dialogs. Each
 * callback below only forwards the user's choice to a view model or opens the next dialog or
 * screen.
 */
class PostEntryFragment : HiltBaseVMFragment<PostEntryViewModel>(PostEntryViewModel::class.java),
    PostEntryCancelDialog.DiscardListener,
    AttachmentAdapter.AttachmentListener,
    EditVideoMenuDialog.Listener,
    ThumbnailSelectionListener,
    PostEntryCancelDialog.RemoveListener {

    /**
     * Turns a picked content URI into an `Attachment` in the picker callback. A null result is
     * ignored, so nothing is added.
     */
    @Inject
    lateinit var attachmentUtil: AttachmentHelper2
    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. `getBinding()` throws when it is null,
     * so callbacks that can arrive after the view is gone, such as Glide listeners, use
     * `binding?.` instead.
     */
    private var binding: PostEntryFragmentBinding? = null
    /**
     * Registered in `onCreate`, before any click can launch it. The Activity Result API requires
     * registration during creation, not at click time.
     */
    private lateinit var pickMedia :ActivityResultLauncher<PickVisualMediaRequest>

    private fun getBinding() = binding!!

    /**
     * Shared gate for the camera and gallery buttons. Pending uploads are checked first and only
     * show a toast. Then `attachmentLimitStatus` is read as a (valid, error resource) pair. For
     * example, (false, null) shows the limit alert with the generic description, while (false,
     * someRes) uses that resource as the message.
     */
    private fun canAddAttachment(): Boolean {
        if (viewModel.hasPendingUploads()) {
            showToast("Please Wait until attachment finishes uploading")
            return false
        }

        val (isValid, errorResId) = viewModel.attachmentLimitStatus
        if (!isValid) {
            showAlert(
                title = R.string.new_post_attachments_limit,
                message = errorResId ?: R.string.new_post_attachments_limit_description
            )
            return false
        }

        return true
    }

    /**
     * Each of these view models is scoped to the activity, so other fragments in the same activity
     * see the same instance. `lazy` defers the `requireActivity()` call until first use, after the
     * fragment is attached.
     */
    private val videoAttachmentViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(VideoAttachmentViewModel::class.java)
    }

    private val postListViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(PostListViewModel::class.java)
    }

    private val attachmentViewModel by lazy {
        ViewModelProvider(
            requireActivity(), defaultViewModelProviderFactory
        ).get(AttachmentViewModel::class.java)
    }

    /**
     * Receives the template errors from `templateListLive` just before navigating to the
     * attachment validation screen.
     */
    private val attachmentValidationViewModel by lazy {
        ViewModelProvider(
            requireActivity(), defaultViewModelProviderFactory
        ).get(SocialLinksViewModel::class.java)
    }

    private val postDetailsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(PostDetailsViewModel::class.java)
    }

    /**
     * Carries the selected links to the account selection screen and brings the edited selection
     * back through `getSelectedLinksLiveData()`.
     */
    private val selectAccountsViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(SelectAccountsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PostEntryFragmentBinding.inflate(inflater, container, false)

        // On every edit, the counters are recalculated, and the link preview check may run,
        // depending on the template flags.
        getBinding().postEntryContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                this@PostEntryFragment.updateCharCounters(text)
                // Look for a link preview only without rss feed and external review, or with an empty template
                if (!viewModel.hasRssFeed && !viewModel.isExternalReview || viewModel.hasEmptyTemplate) {
                    viewModel.checkForLinkPreview(text)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The gate runs first. Only then is the image or video chooser shown.
        getBinding().postEntryCameraButton.setOnClickListener {
            logScreenMessage("onCameraClick")
            if (canAddAttachment()) {
                showCameraOptions()
            }
        }

        getBinding().postEntryGalleryButton.setOnClickListener {
            logScreenMessage("onGalleryClick")
            if (canAddAttachment()) {
                launchMediaPicker()
            }
        }

        getBinding().postEntryPrivacyButton.setOnClickListener {
            logScreenMessage("onPrivacyClick")
            // Taps are ignored without feedback while uploads are pending. The same applies to the
            // accounts button below.
            if (viewModel.hasPendingUploads()) {
                //Do not navigate if we have pending uploads waiting to complete
            } else {
                findNavController().navigate(R.id.action_postEntry_goto_postPrivacyFragment)
            }
        }

        getBinding().postEntrySelectedSocialAccountsButton.setOnClickListener {
            logScreenMessage("onSocialAccountsClick")
            if (viewModel.hasPendingUploads()) {
                //Do not navigate if we have pending uploads waiting to complete
            } else {
                // Seeds the shared view model with the current selection, or an empty list, so the
                // selection screen starts from it.
                val links = viewModel.selectedLinks.value ?: ArrayList()
                selectAccountsViewModel.selectedLinks = links
                findNavController().navigate(R.id.action_postEntry_goto_selectAccountsFragment)
            }
        }


        // Observers use `viewLifecycleOwner`. They are registered again on each view creation and
        // stop at `onDestroyView`, so `getBinding()` inside them sees a live binding.
        observeViewModel()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is destroyed.
        binding = null
    }

    override fun reloadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `uri` is null when the user closes the picker without choosing anything.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                val attachment = attachmentUtil.createAttachment(uri, requireActivity().contentResolver)
                attachment?.apply {
                    viewModel.addAttachment(this)
                }
            }
        }
    }


    /**
     * Checks the gate again, so the picker is still guarded if it is called from somewhere other
     * than the gallery button. Videos are offered only while `isAttachmentListValid` is true.
     * Otherwise the picker is limited to images.
     */
    private fun launchMediaPicker(){

        if (canAddAttachment()) {
            val mediaType = if (viewModel.isAttachmentListValid) {
                ActivityResultContracts.PickVisualMedia.ImageAndVideo
            } else {
                ActivityResultContracts.PickVisualMedia.ImageOnly
            }

            pickMedia.launch(PickVisualMediaRequest(mediaType))
        }

    }


    /**
     * Sets the title, and wires the close and Next toolbar handlers.
     */
    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(viewModel.titleResId))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE) {
            binding?.apply {

                // If the current text cannot be submitted, the screen closes without asking.
                // Otherwise the cancel dialog is shown, and its discard or remove choice comes
                // back through `onDiscardChanges` or `onRemove`.
                if (!viewModel.canSubmitText(postEntryContent.text.toString())) {
                    //Just go back
                    findNavController().popBackStack()
                } else {
                    PostEntryCancelDialog.newInstance(viewModel.isScheduledOrDraft).apply {
                        setDiscardListener(this@PostEntryFragment)
                        setRemoveListener(this@PostEntryFragment)
                        show(
                            this@PostEntryFragment.requireActivity().supportFragmentManager,
                            PostEntryCancelDialog.getTag()
                        )
                    }
                }
            }
        }

        // Next needs some text or at least one attachment. For example, 0 attachments and an empty
        // field show a toast and stop here. LinkedIn counts as selected if either of its checks
        // passes. The outcome of `checkAttachmentLimits` arrives later through `templateListLive`
        // or `tpoTriggersLive`.
        toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_NEXT) {

            val size = viewModel.attachmentItemsLive.value?.size ?: 0
            val length = binding?.postEntryContent?.length() ?: 0
            if(size == 0 && length == 0 ){
                showToast("Add text or attachment to continue.")
                return@setAction
            }

            binding?.apply {
                val hasLinkedIn = this.postEntrySocials.hasLinkedIn()
                        || this.postEntrySocials.hasLinkedInCode()
                val hasGmb = this.postEntrySocials.hasGmb()
                val hasFacebook = this.postEntrySocials.hasFacebook()
                val hasTwitter =  this.postEntrySocials.hasTwitter()

                val postContent = this.postEntryContent.text?.toString() ?: ""
                viewModel.checkAttachmentLimits(hasGmb, hasFacebook, hasLinkedIn, hasTwitter, postContent)
            }
        }
    }

    private fun observeViewModel() {
        // Copies the links returned by the account selection screen into this screen's view model,
        // then clears the selection held in the shared view model.
        selectAccountsViewModel.getSelectedLinksLiveData().observe(this.viewLifecycleOwner){ links ->
            links?.apply {
                selectAccountsViewModel.clearSelection()
                viewModel.setSelectedLinks(links)
            }
        }


        viewModel.loading.observe(this.viewLifecycleOwner) { isLoading ->
            getBinding().progressLoading.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }



        // Shows or hides the toolbar's Next action. A null value leaves it unchanged.
        viewModel.submitEnabledLive.observe(this.viewLifecycleOwner) { isEnabled ->
            isEnabled?.apply {
                toolbarViewModel.setActionVisible(this)
            }
        }

        // The attachment list is rebuilt on every emission.
        viewModel.attachmentItemsLive.observe(this.viewLifecycleOwner) { attachments ->
            showAttachments(attachments)
        }

        viewModel.selectedLinks.observe(this.viewLifecycleOwner) { updateSocialAccounts(it) }

        // A non-empty list means template errors. The errors are handed to the shared view model,
        // the validation screen opens, the preview is cleared and submit is enabled again. A null
        // or empty list does nothing.
        viewModel.templateListLive.observe(this.viewLifecycleOwner) { list ->
            list?.apply {
                if (list.isNotEmpty()) {
                    attachmentValidationViewModel.setErrors(list)
                    findNavController().navigate(R.id.action_postEntry_goto_attachmentValidationFragment)
                    viewModel.clearLinkPreview()
                    viewModel.enableSubmit()
                }
            }
        }

        // With triggers, the returned text goes to the text validation screen first. Without
        // triggers, the flow goes straight to the action dialog.
        viewModel.tpoTriggersLive.observe(this.viewLifecycleOwner) { triggers ->
            triggers?.apply {
                if (triggers.hasTriggers) {
                    viewModel.setTextValidation(PostContent(triggers.text))
                    findNavController().navigate(R.id.action_postEntry_goto_postValidationFragment)
                } else {
                    this@PostEntryFragment.showNextActionDialog()
                }
            }
        }

        // Second path to the action dialog: validated content that comes back in preview mode.
        viewModel.textValidationLive.observe(this.viewLifecycleOwner) { content ->
            if (content?.isPreviewMode() == true) {
                this@PostEntryFragment.showNextActionDialog()
            }
        }

        // The result is a (post, navigate) pair. Navigating loads the post details by the post's
        // id, converted to `Long`, together with the current links. Otherwise the screen is
        // popped. In both cases the post list reloads.
        viewModel.postResultLiveData.observe(this.viewLifecycleOwner) { result ->
            result?.apply {
                val post = this.first
                val isNavigateToPost = this.second
                if (isNavigateToPost) {
                    val links = viewModel.selectedLinks.value ?: emptyList<SocialLink>()
                    postDetailsViewModel.loadWithLinks(
                        post.id.toLong(),
                        links,
                        linksPreset = false, pendingApproval = false, readOnly = false
                    )
                    findNavController().navigate(R.id.action_postEntry_goto_postDetails)
                } else {
                    findNavController().popBackStack()
                }
                postListViewModel.reload()
            }
        }
        // Drives the link preview's loading state. True shows the container and spinner and hides
        // the image with INVISIBLE, so the layout keeps its space. False hides only the spinner,
        // and `showLinkPreview` then sets the final content.
        viewModel.limitWarningsLive.observe(this.viewLifecycleOwner) { isChecking ->
            if (isChecking != null) {
                if (isChecking) {
                    getBinding().postEntryLinkPreviewContainer.visibility = View.VISIBLE
                    getBinding().postEntryLinkPreviewProgress.visibility = View.VISIBLE
                    getBinding().postEntryLinkPreviewImageContainer.visibility = View.INVISIBLE
                } else {
                    getBinding().postEntryLinkPreviewProgress.visibility = View.GONE
                }
            }
        }

        viewModel.linkPreviewLive.observe(this.viewLifecycleOwner) { preview ->
            showLinkPreview(preview)
        }

        // Once an upload is reported as in progress, the post list reloads and this screen closes.
        viewModel.uploadInProgressLive.observe(this.viewLifecycleOwner) {
            if (it == true) {
                postListViewModel.reload()
                findNavController().popBackStack()
            }
        }
        // Enables or disables the text field itself.
        viewModel.linkSelectionEnabledLive.observe(this.viewLifecycleOwner) { isEnabled->
            if (isEnabled != null) {
                getBinding().postEntryContent.isEnabled = isEnabled
            }
        }

        // Controls only the gallery and camera buttons, not the text field.
        viewModel.textEditableLive.observe(this.viewLifecycleOwner) { isEditable ->
            if (isEditable != null) {
                val visibility = if(isEditable) View.VISIBLE else View.GONE
                getBinding().postEntryGalleryButton.visibility = visibility
                getBinding().postEntryCameraButton.visibility  = visibility
            }
        }
        // One-shot message: it is written into the field and then cleared. `setText` fires the
        // text watcher, so the counters and link preview update.
        viewModel.statusMessage.observe(this.viewLifecycleOwner) { statusMessage ->
            if(statusMessage.isNullOrEmpty()) return@observe
            getBinding().postEntryContent.setText(statusMessage)
            viewModel.clearStatusMessage()
        }

        // Hands the selected attachment to the video view model for the video screens.
        viewModel.selectedAttachment.observe(this.viewLifecycleOwner) {selectedAttachment->
            if (selectedAttachment != null) {
                videoAttachmentViewModel.setAttachment(selectedAttachment)
            }
        }

        // True opens the post details screen.
        viewModel.videoEnabledLive.observe(this.viewLifecycleOwner) { isVideoEnabled->
            if (isVideoEnabled) {
                findNavController().navigate(R.id.action_postEntry_goto_postDetails)
            }
        }

    }

    /**
     * Show the list of attachments. A single attachment takes the full width, more are shown in three columns.
     */
    private fun showAttachments(attachments: List<AttachmentItem>) {
        // A new adapter is created for each list. Items get the full screen width when there is
        // one attachment, or a third of it otherwise. For example, a 1080 px wide screen gives 360
        // px cells in a 3-column grid.
        if (attachments.isEmpty()) {
            getBinding().postEntryList.visibility = View.GONE
        } else {
            getBinding().postEntryList.visibility = View.VISIBLE
            when {
                attachments.size == 1 -> {
                    getBinding().postEntryList.layoutManager = LinearLayoutManager(requireContext())
                    getBinding().postEntryList.adapter = AttachmentAdapter(
                        requireContext(),
                        attachments,
                        AppUtils.getDisplayMetrics(requireContext()).widthPixels,
                        this
                    )
                }
                else -> {
                    getBinding().postEntryList.layoutManager =
                        GridLayoutManager(requireContext(), 3)
                    getBinding().postEntryList.adapter = AttachmentAdapter(
                        requireContext(),
                        attachments,
                        AppUtils.getDisplayMetrics(requireContext()).widthPixels / 3,
                        this
                    )
                }
            }
        }
    }

    /**
     * Maps the action dialog's choice to `submitPost`, always passing the localized "select social
     * accounts" string. Drafts and Post Now differ only in `postNow`. A scheduled post opens a
     * date and time picker that starts at the current time, and it submits only when a time is
     * chosen, reading the text at that moment. CANCEL re-enables submit. Any other value is
     * ignored.
     */
    fun handleNextAction(action: NextActionEnum) {
        val requiredAccounts  = getString(R.string.new_post_please_select_social_accounts)
        when (action) {
            NextActionEnum.SAVE_DRAFT -> viewModel.submitPost(
                getBinding().postEntryContent.text.toString(),
                scheduledDate = null,
                postNow = false,
                requiredAccounts
            )

            NextActionEnum.POST_NOW -> viewModel.submitPost(
                getBinding().postEntryContent.text.toString(),
                scheduledDate = null,
                postNow = true,
                requiredAccounts
            )

            NextActionEnum.POST_SCHEDULE -> {
                DateTimePicker.showDatePicker(
                    requireActivity().supportFragmentManager,
                    Calendar.getInstance(),
                    object : DateTimePicker.DateTimeSelectedListener {
                        override fun onDateTimeSelected(selectedDateTimeInMillis: Long) {
                            viewModel.submitPost(
                                getBinding().postEntryContent.text.toString(),
                                selectedDateTimeInMillis,
                                false,
                                requiredAccounts
                            )
                        }
                    }
                )
            }

            NextActionEnum.CANCEL -> {
                viewModel.enableSubmit()
            }
            else -> {
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must pick an action.
     * Picking cancel re-enables submit through `handleNextAction`.
     */
    private fun showNextActionDialog() {
        val dialog = PostActionDialog.newInstance(
            viewModel.isEditingAllowed
        ).also {
            it.setListener(object : PostActionDialog.Listener {
                override fun onActionSelected(action: NextActionEnum) {
                    handleNextAction(action)
                }
            })
            it.isCancelable = false
        }
        dialog.show(requireActivity().supportFragmentManager, PostActionDialog.getTag())

    }

    /**
     * Remaining characters equal each network's limit minus the text length plus
     * `reviewTextOffset`, floored at 0. For example, 250 characters with an offset of 40 gives
     * 290, so the 280 counter shows 0 rather than -10. Only visible counters are updated, and
     * `updateSocialAccounts` sets which ones are visible.
     */
    private fun updateCharCounters(text: String) {
        val reviewOffset = viewModel.reviewTextOffset
        val length = text.length + reviewOffset

        //Make sure the counters dont go below zero
        if (getBinding().postEntryTwitterCounter.visibility == View.VISIBLE) {
            getBinding().postEntryTwitterCounter.text = (280 - length).coerceAtLeast(0).toString()
        }
        if (getBinding().postEntryLinkedInCounter.visibility == View.VISIBLE) {
            getBinding().postEntryLinkedInCounter.text = (3000 - length).coerceAtLeast(0).toString()
        }
        if (getBinding().postEntryGoogleMyBusinessCounter.visibility == View.VISIBLE) {
            getBinding().postEntryGoogleMyBusinessCounter.text = (1500 - length).coerceAtLeast(0).toString()
        }
        if (getBinding().postEntryInstagramCounter.visibility == View.VISIBLE) {
            getBinding().postEntryInstagramCounter.text = (2200 - length).coerceAtLeast(0).toString()
        }
    }

    /**
     * Display options to capture image or video using the camera
     */
    private fun showCameraOptions() {
        // Each item's meaning depends on its position in `R.array.camera_buttons`: index 0
        // captures an image and index 1 captures a video. The camera app writes to the view
        // model's default URI. Request codes 5 and 4 are matched again in `onActivityResult`. A
        // missing camera app only shows a toast.
        val options = resources.getStringArray(R.array.camera_buttons)
        val dialog = AlertDialog.Builder(requireContext())
            .setItems(
                options,
                DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        0 -> {
                            try {
                                val cameraIntent =
                                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                cameraIntent.putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    viewModel.defaultImageUri
                                )
                                startActivityForResult(cameraIntent, 5)
                            } catch (activityNotFoundException: ActivityNotFoundException) {
                                val errorMessage = "No Camera App was found, cannot capture image"
                                showToast(errorMessage)
                            }
                        }

                        1 -> {
                            // Video capture is refused while the attachment list does not allow
                            // videos, matching the picker's ImageOnly mode.
                            if (!viewModel.isAttachmentListValid) {
                                showAlert(
                                    R.string.new_post_attachments_limit,
                                    R.string.new_post_attachments_limit_description
                                )
                                return@OnClickListener
                            }
                            try {
                                val videoCaptureIntent =
                                    Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                videoCaptureIntent.putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    viewModel.defaultVideoUri
                                )
                                startActivityForResult(videoCaptureIntent, 4)
                            } catch (anfe: ActivityNotFoundException) {
                                val errorMessage = "No Camera App was found, cannot capture video"
                                showToast(errorMessage)
                            }
                        }
                    }
                })
            .create()
        dialog.show()
    }

    /**
     * Update the social list and setup the character limitations based on them
     */
    private fun updateSocialAccounts(selectedLinks: List<SocialLink>) {
        // The links are set on the social buttons view first, so the network checks below reflect
        // the new selection.
        getBinding().apply {
            val socialButtons = postEntrySocials
            socialButtons.setSocialLinks(selectedLinks)

            // Current state of the social buttons
            val hasInstagram = socialButtons.hasInstagram()
            val hasTwitter = socialButtons.hasTwitter()
            val hasFacebook = socialButtons.hasFacebook()
            val hasLinkedIn = socialButtons.hasLinkedIn()
            val hasGmb = socialButtons.hasGmb()

            // With no accounts selected but some text present, a notice is shown that the accounts
            // were removed. With no text, the notice is hidden.
            if (selectedLinks.isEmpty()) {
                postEntrySocials.visibility = View.GONE
                postEntrySocialsCount.text = ""
                val text = postEntryContent.text
                if (!text.isNullOrEmpty()) {
                    postEntrySelectedAccountsRemovedArea.visibility = View.VISIBLE
                    postEntrySelectedAccountsRemovedTxt.text = this@PostEntryFragment.getString(R.string.new_post_selected_accounts_removed)
                } else {
                    postEntrySelectedAccountsRemovedArea.visibility = View.GONE
                }
            } else {
                postEntrySelectedAccountsRemovedArea.visibility = View.GONE
                postEntrySocials.visibility = View.VISIBLE
                val numAccounts = selectedLinks.size

                // Exactly 1 account uses the singular string. 2 or more use the plural.
                postEntrySocialsCount.text = if (numAccounts > 1) {
                    getString(R.string.social_accounts_d_accounts, numAccounts)

                } else {
                    getString(R.string.social_accounts_d_account, numAccounts)
                }

            }

            // Set character limits, the strictest selected network wins
            val limit = when {
                hasTwitter -> 280
                hasGmb -> 1500
                hasInstagram -> 2200
                hasLinkedIn -> 3000
                else -> 63206
            }


            // Replaces all input filters with the new length limit. Text that is already too long
            // is cut and the cursor moved to the end. For example, 300 characters become the first
            // 280 when a 280 limit applies. The `setText` call also fires the text watcher.
            postEntryContent.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
                if ((text?.length ?: 0) > limit) {
                    val newText = text.toString().substring(0, limit)
                    this.setText(newText)
                    this.setSelection(limit)
                }
            }

            // Show the character counter of each selected network

            postEntryInstagramCounter.also { counter ->
                if (hasInstagram) {
                    counter.visibility = View.VISIBLE
                    postEntryInstagramIconCounter.visibility = View.VISIBLE
                } else {
                    counter.visibility = View.GONE
                    postEntryInstagramIconCounter.visibility = View.GONE
                }
            }
            // In this block the lambda's `counter` is the icon view, but the icon and the counter
            // still get the same visibility.
            postEntryTwitterIconCounter.also { counter ->
                if (hasTwitter) {
                    counter.visibility = View.VISIBLE
                    postEntryTwitterCounter.visibility = View.VISIBLE
                } else {
                    counter.visibility = View.GONE
                    postEntryTwitterCounter.visibility = View.GONE
                }
            }
            postEntryLinkedInCounter.also { counter ->
                if (hasLinkedIn) {
                    counter.visibility = View.VISIBLE
                    postEntryLinkedInIconCounter.visibility = View.VISIBLE
                } else {
                    counter.visibility = View.GONE
                    postEntryLinkedInIconCounter.visibility = View.GONE
                }
            }
            postEntryGoogleMyBusinessCounter.also { counter ->
                if (hasGmb) {
                    counter.visibility = View.VISIBLE
                    postEntryGoogleMyBusinessIconCounter.visibility = View.VISIBLE
                } else {
                    counter.visibility = View.GONE
                    postEntryGoogleMyBusinessIconCounter.visibility = View.GONE
                }
            }

            // Show or hide privacy options based on social
            if (hasFacebook || hasLinkedIn) {
                // Privacy options apply only to Facebook or LinkedIn. Here LinkedIn uses only
                // `hasLinkedIn()`, unlike the Next handler, which also accepts
                // `hasLinkedInCode()`.
                postEntryPrivacyButton.visibility = View.VISIBLE
            } else {
                postEntryPrivacyButton.visibility = View.GONE
            }

            // Update counters using the latest limit set
            updateCharCounters(postEntryContent.text.toString())
        }
    }

    /**
     * Null hides the whole preview. A missing title shows a warning state with fallback texts and
     * a warning icon. With a title, the URL is shown only if present. A preview without an image
     * shows a green check. An image is loaded with Glide while the spinner is visible.
     */
    private fun showLinkPreview(preview: LinkPreview?) {
        if (preview == null) {
            getBinding().postEntryLinkPreviewContainer.visibility = View.GONE
            getBinding().postEntryLinkPreviewTitle.visibility = View.GONE
            getBinding().postEntryLinkPreviewUrl.visibility = View.GONE
        } else {
            getBinding().postEntryLinkPreviewContainer.visibility = View.VISIBLE
            getBinding().postEntryLinkPreviewImageContainer.visibility = View.VISIBLE
            if (preview.title.isNullOrEmpty()) {
                getBinding().postEntryLinkPreviewTitle.text = "The URL cannot be confirmed."
                getBinding().postEntryLinkPreviewTitle.visibility = View.VISIBLE
                getBinding().postEntryLinkPreviewUrl.text =
                    preview.url ?: "Please check the URL address."
                getBinding().postEntryLinkPreviewUrl.visibility = View.VISIBLE
                getBinding().postEntryLinkPreviewImage.setImageResource(R.drawable.ic_warning_yellow)
            } else {
                getBinding().postEntryLinkPreviewTitle.visibility = View.VISIBLE
                getBinding().postEntryLinkPreviewTitle.text = preview.title
                if (preview.url.isNullOrEmpty()) {
                    getBinding().postEntryLinkPreviewUrl.visibility = View.GONE
                } else {
                    getBinding().postEntryLinkPreviewUrl.visibility = View.VISIBLE
                    getBinding().postEntryLinkPreviewUrl.text = preview.url
                }
                if (preview.image.isNullOrEmpty()) {
                    getBinding().postEntryLinkPreviewImage.setImageResource(R.drawable.ic_check_on_green)
                } else {
                    getBinding().postEntryLinkPreviewProgress.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(preview.image)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Glide may call back after the view is gone, so `binding?.` is
                                // used. A failed load hides both the spinner and the image area.
                                binding?.postEntryLinkPreviewProgress?.visibility = View.GONE
                                binding?.postEntryLinkPreviewImageContainer?.visibility = View.GONE
                                // Returning false lets Glide continue its normal handling of the
                                // failure.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Only the spinner is hidden. Returning false lets Glide put the
                                // image into the view.
                                binding?.postEntryLinkPreviewProgress?.visibility = View.GONE
                                return false
                            }

                        }).into(getBinding().postEntryLinkPreviewImage)
                }
            }
        }
    }

    /**
     * Selects the attachment in the shared attachment view model before the details screen reads
     * it.
     */
    override fun onEditAttachment(attachment: Attachment) {
        attachmentViewModel.selectVideoAttachment(attachment)
        findNavController().navigate(R.id.global_action_goto_attachment_details)
    }

    override fun onRemoveAttachment(attachment: Attachment) {
        viewModel.deleteAttachment(attachment)
    }

    /**
     * Uses the first item of the attachment list rather than the attachment passed in. That item
     * goes to the video view model before the video menu opens.
     */
    override fun onDeleteAttachment(attachment: Attachment) {
        val video = viewModel.attachmentItemsLive.value?.get(0)?.attachment
        videoAttachmentViewModel.setAttachment(video)
        val dialog = EditVideoMenuDialog.newInstance(this)
        dialog.show(requireActivity().supportFragmentManager, EditVideoMenuDialog.getTag())
    }

    /**
     * The chosen thumbnail comes back through `onThumbnailSelected`.
     */
    override fun onEditThumbnail() {
        val dialog = VideoThumbnailSelectionDialog.newInstance(this)
        dialog.show(requireActivity().supportFragmentManager, VideoThumbnailSelectionDialog.getTag())
    }

    override fun onThumbnailSelected(thumbnailId: Long) {
        viewModel.selectVideoThumbnail(thumbnailId)
    }

    /**
     * Clears every attachment, not just one.
     */
    override fun onDelete() {
        viewModel.clearAttachments()
    }

    override fun onRemove() {
        viewModel.deletePost()
    }

    /**
     * Leaves the screen, then resets the view model's composer state.
     */
    override fun onDiscardChanges() {
        this.findNavController().popBackStack()
        viewModel.reset()
    }

    override fun onDialogDismissed() {

    }

    /**
     * Results other than RESULT_OK, such as a cancelled capture, go to `super` and nothing is
     * added. On success the view model adds the file from its default URI, since the returned
     * `data` is not read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            4 -> {
                viewModel.addVideoAttachment()
            }
            5 -> {
                viewModel.addImageAttachment()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
