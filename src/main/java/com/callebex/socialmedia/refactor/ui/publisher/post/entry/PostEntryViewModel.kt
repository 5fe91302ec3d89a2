/*
 * Backs the post editor screen. init picks a mode from PostEntryType, loads an existing post, RSS
 * item or template, and exposes text, links, attachments, previews and submit state through
 * LiveData. A new attachment is added as a placeholder row keyed by a random uuid, uploaded in a
 * coroutine, then swapped for the server's copy; while any uuid is pending, submit stays off. Link
 * previews and trigger scans run as jobs driven by text changes. submitPost routes by entry type
 * to create, update, resend or template calls, whose bodies come from buildNewPostBody. init calls
 * reset first, so state from an earlier post is dropped before the new mode is applied.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry

import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.SocialLink
import logging.Logger
import java.io.File
import java.util.Comparator
import kotlin.Pair


import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.EnvService
import app.api.PostService
import app.api.RssService
import app.api.TemplateService
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.contentlibrary.template.LongPair
import com.callebex.socialmedia.refactor.ui.publisher.post.validation.text.PostContent
import com.callebex.socialmedia.server.request.LinkSettings
import com.callebex.socialmedia.server.request.NewPostBody
import com.callebex.socialmedia.server.response.EnvResponse
import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.PostTextForTpoTriggers
import com.callebex.socialmedia.server.response.RssFeedDetails
import com.callebex.socialmedia.server.response.VideoThumbnails
import com.callebex.socialmedia.utils.ImageFileManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.links.AttachmentHelper2
import app.links.UrlExtractor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import sociallinks.SocialLinkItem
import java.io.IOException
import java.util.UUID

class PostEntryViewModel(
    private val publisherRepository: PostService,
    private val fileUtils: ImageFileManager,
    private val attachmentHelper: AttachmentHelper2,
    private val mediaMetadataRetriever: MediaMetadataRetriever,
    private val urlHelper: UrlExtractor,
    private val sessionRepository: EnvService,
    private val rssRepository: RssService,
    private val templateRepository: TemplateService
) : BaseViewModel() {
    private suspend fun uploadFileToServerJob(
        stubAttachment: Attachment,
        nmlsId: String,
        mediaType: String,
    ) {
        val attachmentPath = stubAttachment.attachmentPath
        if (attachmentPath == null) {
            stubAttachment.uploadFailed = true
            updateAttachmentItem(stubAttachment)
            showMessage("Missing AttachmentPath - cannot upload")

            Logger.instance.warn("Missing AttachmentPath - cannot upload")
            return
        }

        val file = File(attachmentPath)
        rotateImageIfNeeded(stubAttachment)

        val helper = attachmentHelper
        val part = helper.createFilePart(file, isVideo = stubAttachment.isVideo)
        val attachment = publisherRepository.uploadAttachment(nmlsId, mediaType, part)
        if (attachment == null) {
            showMessage("Error uploading Attachment")
            return
        }

        attachment.attachmentPath = stubAttachment.attachmentPath
        attachment.type = stubAttachment.type
        attachment.uuid = stubAttachment.uuid

        if (attachment.isVideo) {
            val thumbnails = uploadVideoThumbnail(nmlsId, attachment = attachment)
            attachment.thumbnails = thumbnails
        }

        updateAttachmentItem(attachment)
    }
    object PrivacyLinkFilter : (SocialLink)  -> Boolean {
        override fun invoke(socialLink: SocialLink): Boolean {
            return SocialLinkCode.isFacebook(socialLink.networkCode)
                    || SocialLinkCode.isLinkedIn(socialLink.networkCode)
                    || SocialLinkCode.isTwitter(socialLink.networkCode)
        }
    }

    class LinkPairComparator<T> : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            return compareValues(
                (o1 as Pair<SocialLink, *>).first.networkCode.value,
                (o2 as Pair<SocialLink, *>).first.networkCode.value,
            )
        }
    }
    /**
     * Review text kept apart from the editable status text. For external reviews, submitPost
     * appends it after a newline.
     */
    private var text: String? = null
    /**
     * True when the opened template has no attachments. reset sets it back to true, and
     * hasEmptyTemplate reads it.
     */
    private var templateAttachmentsEmpty = false
    /**
     * Assigned inside init's coroutine only after the attachments are loaded. Until then,
     * isExternalReview, isEditingAllowed and isNotTemplated see null.
     */
    private var existingPost: PostResponse? = null
    /**
     * second is the template id passed to createTemplatePost.
     */
    private var templateData: LongPair? = null // first = tpoId
    /**
     * When set, buildNewPostBody sends its id as the RSS item id, and hasRssFeed reports true.
     */
    private var rssFeed: RssFeedDetails? = null
    /**
     * Fetched once by checkAttachmentLimits and reused until reset.
     */
    private var envResponse: EnvResponse? = null
    /**
     * The running link-preview request. A new URL cancels it, and so do reset and onCleared.
     */
    private var linkPreviewJob: Job? = null
    /**
     * URL whose preview last arrived. checkForLinkPreview skips a request for the same URL.
     */
    private var lastLinkUrl: String? = null

    private val _selectedLinks: MutableLiveData<List<SocialLink>> = MutableLiveData(emptyList())
    val selectedLinks: LiveData<List<SocialLink>> get() = _selectedLinks

    /**
     * Per-link privacy settings sent with the post. buildNewPostBody fills in defaults when the
     * list is empty, and setSelectedLinks clears it.
     */
    var linkSettings: List<LinkSettings> = emptyList()

    private val _linkSettingsPairs = MutableLiveData<List<Pair<SocialLink, LinkSettings>>?>(emptyList())
    val linkPrivacyPairs: LiveData<List<Pair<SocialLink, LinkSettings>>?> = _linkSettingsPairs

    private val _linkSettingsChanged = MutableLiveData(false)
    val linkSettingsChangedLive: LiveData<Boolean> get() = _linkSettingsChanged

    private val _attachmentItems = MutableLiveData<List<AttachmentItem>>()
    val attachmentItemsLive: LiveData<List<AttachmentItem>>
        get() {
            return _attachmentItems
        }

    private val _postResult: MutableLiveData<Pair<PostResponse, Boolean>?> = MutableLiveData()
    val postResultLiveData: LiveData<Pair<PostResponse, Boolean>?> get() = _postResult

    private val _submitEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitEnabledLive: LiveData<Boolean> get() = _submitEnabled

    /**
     * Length of the review text plus one for the separating character; for example, a 20-character
     * review gives 21. It is 0 when the post is not an external review or has no review text.
     */
    val reviewTextOffset: Int
        get() = if (isExternalReview && !text.isNullOrEmpty()) {
            text!!.length + 1
        } else {
            0
        }

    private val _templateList: MutableLiveData<List<SocialLinkItem>> = MutableLiveData(emptyList())
    val templateListLive: LiveData<List<SocialLinkItem>> get() = _templateList

    private val _tpoTriggers = MutableLiveData<PostTextForTpoTriggers?>()
    val tpoTriggersLive: LiveData<PostTextForTpoTriggers?> get() = _tpoTriggers

    private val _limitWarnings: MutableLiveData<Boolean?> = MutableLiveData(null)
    val limitWarningsLive: LiveData<Boolean?> get() = _limitWarnings

    private val _linkPreview = MutableLiveData<LinkPreview?>()
    val linkPreviewLive: LiveData<LinkPreview?> get() = _linkPreview

    private val _textValidation = MutableLiveData<PostContent?>()
    val textValidationLive: LiveData<PostContent?> get() = _textValidation

    private val mLinkSelectionEnabled = MutableLiveData<Boolean?>()
    val linkSelectionEnabledLive: LiveData<Boolean?>
        get() {
            return mLinkSelectionEnabled
        }

    private val mPostTextEditState = MutableLiveData<Boolean?>()
    val textEditableLive: LiveData<Boolean?>
        get() {
            return mPostTextEditState
        }

    private val toastMessage = MutableLiveData<String>()
    val toastMessageLive: LiveData<String> get() = toastMessage

    private val _statusMessage: MutableLiveData<String?> = MutableLiveData()
    val statusMessage: LiveData<String?> get() = _statusMessage

    private val _selectedAttachment: MutableLiveData<Attachment?> = MutableLiveData()
    val selectedAttachment: LiveData<Attachment?> get() = _selectedAttachment

    private val mUploadInProgress = MutableLiveData<Boolean?>()
    val uploadInProgressLive: LiveData<Boolean?> get() = mUploadInProgress

    private val mVideoEnabled = MutableLiveData<Boolean>()
    val videoEnabledLive: LiveData<Boolean> get() = mVideoEnabled

    // Get Image
    val defaultImageUri: Uri = fileUtils.getUriForFile(fileUtils.getFileByName("image.jpg"))

    // Get Video
    val defaultVideoUri: Uri = fileUtils.getUriForFile(fileUtils.getFileByName("video.mp4"))

    /**
     * Starts at NOT_STARTED. init stores the real type, and reset puts it back here.
     */
    private var entryType: PostEntryType = PostEntryType.NOT_STARTED

    /**
     * uuids of uploads still in flight. addAttachmentItem adds one, and updateAttachmentItem or a
     * failed upload removes it. hasPendingUploads is true while any remain.
     */
    private val attachmentUuids: MutableSet<String> = mutableSetOf()

    /**
     * Sets up the screen for one post. Without an existing post it starts the RSS or template data
     * and returns. With one, a coroutine restores links, attachments, text and any RSS feed, then
     * enables submit.
     */
    fun init(
        postEntryType: PostEntryType,
        existingPost: PostResponse? = null,
        rssFeed: RssFeedDetails? = null,
        templateData: LongPair? = null
    ) {
        check(postEntryType != PostEntryType.NOT_STARTED) { "This is not a valid Post Entry Type." }
        // Returns before reset, so with no nmls id the previous post's state stays in place.
        val nmlsId = getNmlsId() ?: return
        reset()
        this.entryType = postEntryType
        configureForType(postEntryType, existingPost)
        if (existingPost == null) {
            // RSS wins when both RSS and template data are given. With neither, the screen stays a
            // blank new post.
            if (rssFeed != null) {
                applyRssFeed(rssFeed)
            } else if (templateData != null) {
                setStartingTemplateData(templateData)
            }
            return
        }
        // Loading shows while links, attachments, thumbnails and any RSS feed are fetched one
        // after another.
        createCoroutineScope().launch {
            loadingMutable.value = true
            val postLinks = publisherRepository.getPostLinks(nmlsId)
            val selectedLinks = mutableListOf<SocialLink>()
            // Selected links are restored only for SCHEDULED and DRAFT. Ids with no match in
            // postLinks are dropped silently.
            if (postEntryType == PostEntryType.SCHEDULED || postEntryType == PostEntryType.DRAFT) {
                existingPost.linkIds.forEach { linkId ->
                    val link = postLinks.firstOrNull { it.linkId == linkId }
                    if (link != null) {
                        selectedLinks += link
                    }
                }
            }
            // Attachments of a post whose text is locked are made non-deletable. A null flag
            // counts as editable.
            val isTextEditAllowed = mPostTextEditState.value ?: true
            val existingAttachments = generateAttachmentListItems(
                attachments = existingPost.attachments,
                nmlsId = nmlsId,
                isPostTemplated = existingPost.templated,
                isAttachmentDeletable = isTextEditAllowed
            )
            existingPost.rssItemId?.let { rssItemId ->
                val rssFeed = rssRepository.getRssFeed(nmlsId, rssItemId.toLong())
                rssFeed?.let { applyRssFeed(it) }
            }
            linkSettings = existingPost.linkSettings.orEmpty()
            this@PostEntryViewModel.existingPost = existingPost
            // existingPost was assigned just above, so a templated post without attachments is
            // marked as an empty template.
            if (
                this@PostEntryViewModel.existingPost!!.templated &&
                this@PostEntryViewModel.existingPost!!.attachments.isNullOrEmpty()
            ) {
                setTemplateAttachmentsEmpty(true)
            }
            if (postEntryType == PostEntryType.REVIEW) {
                setReviewText(existingPost.text)
                checkForLinkPreview(existingPost.text)
            } else if (existingPost.externalReviewId != 0L) {
                val url = urlHelper.findUrl(existingPost.text)
                if (!url.isNullOrEmpty()) {
                    val postText = existingPost.text.dropLast(url.length + 1)
                    setReviewText(url)
                    checkForLinkPreview(url)
                    _statusMessage.setValue(postText)
                }
            } else {
                _statusMessage.setValue(if (existingPost.text != null) existingPost.text else "")
            }
            // The rows are published only after every thumbnail and RSS call has finished, so the
            // adapter receives them in one update.
            _attachmentItems.value = existingAttachments
            if (selectedLinks.isNotEmpty()) {
                _selectedLinks.value = selectedLinks
            }
            _submitEnabled.value = true
            loadingMutable.value = false
        }
    }

    /**
     * Loads a template's text and attachments. The two halves of templateData go in order to
     * getTemplateTpoDetails, and first is also passed as templateId when the image URLs are built.
     */
    private fun setStartingTemplateData(templateData: LongPair) {
        val nmlsId = getNmlsId() ?: return
        this@PostEntryViewModel.templateData = templateData
        val job = createCoroutineScope().launch {
            val templateTpo = templateRepository.getTemplateTpoDetails(
                nmlsId,
                templateData.first,
                templateData.second
            )
            val existingAttachments = templateTpo?.attachments ?: emptyList()
            // No attachments, or no response at all, marks the template as empty. Otherwise the
            // rows are built as templated and non-deletable.
            if (existingAttachments.isNullOrEmpty()) {
                setTemplateAttachmentsEmpty(true)
            } else {
                setTemplateAttachmentsEmpty(false)
                val attachmentItems = generateAttachmentListItems(
                    attachments = existingAttachments,
                    nmlsId = nmlsId,
                    isPostTemplated = true,
                    templateId = templateData.first,
                    isAttachmentDeletable = false
                )
                _attachmentItems.value = attachmentItems
            }
            // A null response sets the status message to null.
            _statusMessage.value = templateTpo?.text
        }
        jobs.add(job)
    }

    fun setTemplateAttachmentsEmpty(templateAttachmentsEmpty: Boolean) {
        this.templateAttachmentsEmpty = templateAttachmentsEmpty
    }

    /**
     * Sets the link-selection and text-edit flags for the mode. For example, a DRAFT that is not
     * templated but has externalReviewId 5 allows link selection yet locks the text, because 5 <=
     * 0 is false. SCHEDULED or DRAFT without an existing post throws IllegalStateException.
     */
    private fun configureForType(postEntryType: PostEntryType, existingPost: PostResponse?) {
        when (postEntryType) {
            PostEntryType.NOT_STARTED, PostEntryType.RSS, PostEntryType.NEW -> {
                mLinkSelectionEnabled.value = true
                mPostTextEditState.value = true
            }
            PostEntryType.SCHEDULED, PostEntryType.DRAFT -> {
                if (existingPost == null) {
                    throw IllegalStateException("Existing Post Missing")
                }
                if (existingPost.templated) {
                    mLinkSelectionEnabled.value = false
                    mPostTextEditState.value = false
                } else {
                    mLinkSelectionEnabled.value = true
                    mPostTextEditState.value = existingPost.externalReviewId <= 0
                }
            }
            PostEntryType.RESEND, PostEntryType.TEMPLATE -> {
                mLinkSelectionEnabled.value = false
                mPostTextEditState.value = false
            }
            PostEntryType.REVIEW -> {
                mLinkSelectionEnabled.value = true
                mPostTextEditState.value = false
            }
            else -> {}
        }
    }

    /**
     * SCHEDULED or DRAFT posts tied to an external review share REVIEW's create_post title. Plain
     * ones get the edit title.
     */
    val titleResId: Int
        get() = when (entryType) {
            PostEntryType.NOT_STARTED, PostEntryType.RSS, PostEntryType.NEW -> R.string.new_post
            PostEntryType.SCHEDULED, PostEntryType.DRAFT -> if (isExternalReview) {
                R.string.create_post
            } else {
                R.string.new_post_edit
            }
            PostEntryType.RESEND -> R.string.resend_post
            PostEntryType.TEMPLATE -> R.string.template
            PostEntryType.REVIEW -> R.string.create_post
        }

    fun setReviewText(text: String?) {
        this.text = text
    }

    /**
     * Turns server attachments into finished, non-placeholder rows. Each gets uuid = its id (id 55
     * becomes "55") so deleteAttachment and updateAttachmentItem can match it. Each video has its
     * thumbnails fetched in turn and becomes the selected attachment, so with several videos the
     * last one wins. A null list gives an empty list.
     */
    private suspend fun generateAttachmentListItems(
        attachments: List<Attachment>?,
        nmlsId: String,
        isPostTemplated: Boolean,
        isAttachmentDeletable: Boolean,
        templateId: Long? = null
    ): List<AttachmentItem> =
        attachments?.map {
            it.uuid = it.id.toString()
            if (it.isVideo) {
                val videoThumbnails = publisherRepository.getVideoThumbnails(nmlsId, it.id)
                it.thumbnails = videoThumbnails
                _selectedAttachment.value = it
            }
            val attachmentPath = getAttachmentUrl(nmlsId, it, isPostTemplated, templateId)
            AttachmentItem(it, false, attachmentPath, isAttachmentDeletable)
        } ?: emptyList<AttachmentItem>()

    /**
     * Builds the privacy screen's list from selected links whose linkId is positive; a null id
     * counts as 0 and is left out. Each link is paired with a copy of its saved setting, or with a
     * default built from the link. Duplicates are removed, and the result is sorted by network
     * code. All three values are delivered through postValue, so observers receive them after this
     * call returns.
     */
    fun setLinksForPrivacy() {
        loadingMutable.postValue(true)
        _linkSettingsPairs.postValue(
            (selectedLinks.value ?: emptyList()).asSequence()
                .filter { (it.linkId ?: 0L) > 0L }
                .map { link ->
                    val setting = linkSettings.firstOrNull { link.linkId == it.linkId }
                    Pair(
                        link,
                        setting?.let { LinkSettings(it.linkId, it.facebookVisibility, it.linkedInVisibility) }
                            ?: LinkSettings.toLinkSettings(link)
                    )
                }
                .toList()
                .distinct()
                .sortedBy { it.first.networkCode })
        loadingMutable.postValue(false)
    }

    /**
     * Starts the upload for an attachment prepared by the caller. It must already carry a type, or
     * uploadFileToServer only shows a message.
     */
    fun addAttachment(attachment: Attachment) {
        uploadFileToServer(attachment)
    }

    /**
     * Reads the same fixed file name that backs defaultVideoUri, so the video has to be written
     * there first. Width and height come from the helper as a pair.
     */
    fun addVideoAttachment() {
        val file = fileUtils.getFileByName("video.mp4")
        val attachment = Attachment()
        attachment.attachmentPath = file.path
        attachment.type = "VIDEO"
        val dimensions =
            attachmentHelper.getVideoDimensions(file.path)
        attachment.width = dimensions.first
        attachment.height = dimensions.second
        uploadFileToServer(attachment)
    }

    /**
     * Reads the same fixed file name that backs defaultImageUri. The image is rotated later,
     * during the upload, not here.
     */
    fun addImageAttachment() {
        val file = fileUtils.getFileByName("image.jpg")
        val attachment = Attachment()
        attachment.attachmentPath = file.path
        attachment.type = "IMAGE"
        val dimensions =
            attachmentHelper.getImageDimensions(file.path)
        attachment.width = dimensions.first
        attachment.height = dimensions.second
        uploadFileToServer(attachment)
    }

    /**
     * Returns every field and LiveData to its starting value and cancels the preview job; jobs
     * started elsewhere are not cancelled here. templateAttachmentsEmpty goes to true, and the
     * privacy pairs go to null rather than an empty list.
     */
    fun reset() {
        loadingMutable.value = false
        _selectedLinks.value = emptyList()
        _linkSettingsChanged.value = false
        _linkSettingsPairs.value = null
        _attachmentItems.value = emptyList()
        _postResult.value = null
        _submitEnabled.value = false
        _templateList.value = emptyList()
        _tpoTriggers.value = null
        _textValidation.value = null
        _limitWarnings.value = null
        rssFeed = null
        linkSettings = emptyList()
        envResponse = null
        attachmentUuids.clear()
        _linkPreview.value = null
        lastLinkUrl = null
        linkPreviewJob?.cancel()
        linkPreviewJob = null
        entryType = PostEntryType.NOT_STARTED
        existingPost = null
        templateData = null
        mUploadInProgress.value = null
        mPostTextEditState.value = null
        mLinkSelectionEnabled.value = null
        _statusMessage.value = null
        _selectedAttachment.value = null
        mVideoEnabled.value = false
        text = null
        templateAttachmentsEmpty = true
    }

    /**
     * The preview job is tracked separately from jobs, so it is cancelled here explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        linkPreviewJob?.cancel()
        linkPreviewJob = null
    }

    /**
     * Also true when there is no existing post.
     */
    private fun isNotTemplated(): Boolean {
        return !(existingPost?.templated ?: false)
    }

    fun clearStatusMessage() {
        _statusMessage.setValue(null)
    }

    fun clearToastMessage() {
        toastMessage.setValue("")
    }

    /**
     * Leaves linkPreviewLive as it is. It clears the template list, the TPO triggers and the text
     * validation.
     */
    fun clearLinkPreview() {
        _templateList.value = emptyList()
        _tpoTriggers.value = null
        _textValidation.value = null
    }

    /**
     * For DRAFT, SCHEDULED and RESEND the answer depends on existingPost, which is null until
     * init's load finishes, so these types read true meanwhile.
     */
    val isEditingAllowed: Boolean
        get() = when (entryType) {
            PostEntryType.NOT_STARTED, PostEntryType.RSS, PostEntryType.NEW, PostEntryType.REVIEW -> true
            PostEntryType.DRAFT, PostEntryType.SCHEDULED, PostEntryType.RESEND -> isNotTemplated()
            PostEntryType.TEMPLATE -> false
        }

    /**
     * Only NEW posts need content: the result is false only when text, attachments and selected
     * links are all empty. Every other type returns true.
     */
    fun canSubmitText(postText: String?): Boolean {
        if (entryType == PostEntryType.NEW) {
            val noText = postText.isNullOrEmpty()
            val noAttachments = attachmentItemsLive.value.isNullOrEmpty()
            val noSelectedLinks = selectedLinks.value.isNullOrEmpty()
            return !(noText && noAttachments && noSelectedLinks)
        }
        return true
    }

    /**
     * Null content is sent as an empty string. The response, null included, goes to
     * tpoTriggersLive.
     */
    fun scanPostTextForTpoTriggers(content: String?) {
        val nmlsId = getNmlsId() ?: return
        val job = createCoroutineScope().launch {
            val tpoTriggers = publisherRepository.getPostTextForTriggers(
                nmlsId,
                content ?: ""
            )
            _tpoTriggers.value = tpoTriggers
        }
        jobs.add(job)
    }

    fun hasPendingUploads(): Boolean {
        return attachmentUuids.isNotEmpty()
    }

    /**
     * Does nothing before setTextValidation has stored content. Otherwise it clears templates and
     * triggers, then re-emits the same content with the flag true.
     */
    fun markTextValidated() {
        val textValidation = _textValidation.value ?: return
        clearLinkPreview()
        _textValidation.setValue(PostContent(textValidation.getPostContent(), true))
    }

    fun enableSubmit() {
        _submitEnabled.value = true
    }

    val isScheduledOrDraft: Boolean
        get() = listOf(PostEntryType.SCHEDULED, PostEntryType.DRAFT).contains(entryType)

    /**
     * Submit follows whether any link is selected. Saved privacy settings are dropped, so
     * buildNewPostBody rebuilds defaults for the new links.
     */
    fun setSelectedLinks(newLinks: List<SocialLink>) {
        _selectedLinks.value = newLinks
        _submitEnabled.value = newLinks.isNotEmpty()
        linkSettings = emptyList()
    }

    fun setPrivacySettings(newPrivacySettings: List<LinkSettings>) {
        linkSettings = newPrivacySettings
    }

    /**
     * Works on the first row only and republishes it as a one-item list, so any other rows are
     * dropped from the published list. The chosen id is stored in the thumbnails, and the row URL
     * is recomputed from it. A null list does nothing.
     */
    fun selectVideoThumbnail(thumbnailId: Long) {
        val nmlsId = getNmlsId() ?: return
        val attachmentItems = _attachmentItems.value
        if (attachmentItems != null) {
            attachmentItems[0].let {
                it.attachment.thumbnails?.selectedThumbnailId = thumbnailId
                it.imageUrl = it.attachment.getSelectedVideoThumbnailUrl(nmlsId)
                _attachmentItems.setValue(listOf(it))
            }
        }
    }

    fun clearAttachments() {
        _attachmentItems.value = emptyList()
    }

    /**
     * Returns whether another attachment may be added and, if not, the warning string id. For
     * example, one video row gives (false, new_post_attachments_limit_description). An empty or
     * absent list gives (true, null).
     */
    val attachmentLimitStatus: Pair<Boolean, Int?>
        get() {
            var canAttach = true
            var warningMessageId: Int? = null
            val attachments = _attachmentItems.value
            if (attachments != null) {
                // The size limit is checked before the video rule, so 42 or more rows always
                // report the size message.
                if (attachments.size >= 42) {
                    canAttach = false
                    warningMessageId = R.string.new_post_attachments_limit_images_size
                } else if (attachments.isNotEmpty()) {
                    if (attachments[0].attachment.isVideo) {
                        canAttach = false
                        warningMessageId = R.string.new_post_attachments_limit_description
                    }
                } else {
                    canAttach = true
                }
            }
            return Pair(java.lang.Boolean.valueOf(canAttach), warningMessageId)
        }
    /**
     * True for REVIEW posts, or when an existing post has a non-zero externalReviewId.
     */
    val isExternalReview: Boolean
        get() = entryType == PostEntryType.REVIEW || (existingPost?.externalReviewId ?: 0L) != 0L

    /**
     * True when the list is absent or contains no image attachment.
     */
    val isAttachmentListValid: Boolean
        get() {
            val attachments = _attachmentItems.value ?: return true
            val videoAttachments = attachments.filter { item: AttachmentItem -> item.attachment.isImage }
            return videoAttachments.isEmpty()
        }
    val hasRssFeed: Boolean
        get() = rssFeed != null

    /**
     * Flag to check if Post is a Template whose Attachments are empty
     */
    val hasEmptyTemplate: Boolean
        get() = entryType == PostEntryType.TEMPLATE && templateAttachmentsEmpty

    /**
     * Disables submit before checking limits for the chosen networks. Nothing here re-enables it;
     * setTextValidation or link selection does that later.
     */
    fun checkAttachmentLimits(
        hasGoogleMyBusiness: Boolean,
        hasFacebook: Boolean,
        hasLinkedIn: Boolean,
        hasTwitter: Boolean,
        text: String
    ) {
        _submitEnabled.value = false
        val job = createCoroutineScope().launch {
            // The env response is fetched once and cached until reset. A null result ends the job
            // with submit still off.
            if (envResponse == null) {
                envResponse = sessionRepository.getEnv()
            }
            val e = envResponse ?: return@launch
            // With uploads still pending the check is skipped, so limits are never checked against
            // placeholder rows.
            if (hasPendingUploads()) {
                return@launch
            }
            val attachments = _attachmentItems.value?.let { items ->
                items.map { it.attachment }.toMutableList()
            } ?: emptyList<Attachment>().toMutableList()
            val templates = attachmentHelper.checkLimits(
                attachments,
                e,
                hasGoogleMyBusiness,
                hasFacebook,
                hasLinkedIn,
                hasTwitter
            )
            // No limit templates means the text goes on to the trigger scan, which launches its
            // own job. Otherwise the templates are shown for the user.
            if (templates.isEmpty()) {
                scanPostTextForTpoTriggers(text)
            } else {
                _templateList.setValue(templates)
            }
        }
        jobs.add(job)
    }

    /**
     * Compares the new list with saved linkSettings position by position. For example, saved [A
     * fb=1] against new [A fb=2] is changed at index 0, and a new list longer than the saved one
     * is changed. Entries at one index with different linkIds are not compared. No saved settings
     * always counts as changed. The result is delivered with postValue.
     */
    fun checkLinkSettingsChanged(list: List<LinkSettings>) {
        var settingsChanged = false
        if (linkSettings.isNotEmpty()) {
            for (index in list.indices) {
                val settings = list[index]
                val original = linkSettings.getOrNull(index)
                if (original == null) {
                    settingsChanged = true
                    break
                }
                if (settings.linkId == original.linkId) {
                    if (settings.facebookVisibility != original.facebookVisibility ||
                        settings.linkedInVisibility != original.linkedInVisibility
                    ) {
                        settingsChanged = true
                        break
                    }
                }
            }
        } else {
            settingsChanged = true
        }
        _linkSettingsChanged.postValue(settingsChanged)
    }

    /**
     * Requests a preview for the first URL in the text. With no URL, the preview and last URL are
     * cleared and any running request is cancelled.
     */
    fun checkForLinkPreview(text: String) {
        var link: String? = urlHelper.findUrl(text)
        if (link.isNullOrEmpty()) {
            lastLinkUrl = null
            _linkPreview.setValue(null)
            linkPreviewJob?.cancel()
            linkPreviewJob = null
            return
        }
        if (!link.startsWith("http")) {
            link = "https://$link"
        }
        // A URL equal to the last delivered preview's, ignoring case, sends no request.
        if (link.equals(lastLinkUrl, ignoreCase = true)) {
            return
        }
        Logger.info("Extracted Url: %s", link)
        val nmlsId = getNmlsId() ?: return
        // Only one preview request runs at a time; a new URL cancels the previous one.
        linkPreviewJob?.cancel()
        linkPreviewJob = createCoroutineScope().launch {
            // limitWarningsLive stays true while the request runs.
            _limitWarnings.setValue(true)
            val linkPreviewJson = publisherRepository.getLinkPreview(nmlsId, link)
            _limitWarnings.setValue(false)
            _linkPreview.setValue(linkPreviewJson)
            // Set only after a result arrives, so a cancelled request does not block a later retry
            // of the same URL.
            lastLinkUrl = link
        }
    }

    /**
     * Storing validated content also enables submit.
     */
    fun setTextValidation(data: PostContent) {
        _textValidation.setValue(data)
        _submitEnabled.setValue(true)
    }

    private fun showMessage(message: String) {
        toastMessage.setValue(message)
    }

    /**
     * Submit needs at least one selected link and no upload still pending.
     */
    private fun updateSubmitEnabled() {
        val submitEnabled = !_selectedLinks.value.isNullOrEmpty() && !hasPendingUploads()
        _submitEnabled.setValue(submitEnabled)
    }

    /**
     * Only images with a path are rotated, in place, by the helper. An IOException goes to
     * handleError, and the upload continues with the file unrotated. The same object is returned
     * so the call can be used inline.
     */
    private fun rotateImageIfNeeded(attachment: Attachment): Attachment {
        if (attachment.isImage) {
            try {
                val attachmentPath = attachment.attachmentPath
                if (attachmentPath != null) {
                    Logger.info("Image rotation start")
                    attachmentHelper.rotateImage(attachmentPath)
                    Logger.info("Image rotation finish")
                }
            } catch (e: IOException) {
                handleError(e)
                Logger.error("Cannot rotate image")
            }
        }
        return attachment
    }

    /**
     * Removes rows by uuid and publishes a new list; an absent list becomes empty. The pending
     * uuid set is not touched.
     */
    fun deleteAttachment(attachment: Attachment) {
        val updatedList = _attachmentItems.getValue()
            ?.filter { item: AttachmentItem -> item.attachment.uuid != attachment.uuid }
            ?: emptyList<AttachmentItem>()
        _attachmentItems.setValue(updatedList)
    }

    /**
     * Each file becomes one part under the form field "files" with type image/jpg, in the order
     * given.
     */
    private fun buildImageParts(files: List<File>): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()
        for (file in files) {
            val part = MultipartBody.Part.createFormData(
                "files",
                file.name,
                file.asRequestBody("image/jpg".toMediaType())
            )
            parts += part
        }
        return parts
    }

    /**
     * Swaps the server copy into the row whose uuid matches, clears its placeholder flag and sets
     * its URL from the selected video thumbnail or the image URL. Rows are changed in place and
     * the same list is set again. With no nmls id it returns before freeing the uuid. Otherwise
     * submit state is recomputed.
     */
    private fun updateAttachmentItem(attachment: Attachment) {
        val nmlsId = getNmlsId() ?: return
        val uuid = attachment.uuid
        if (uuid != null) {
            attachmentUuids.remove(uuid)
            val items: List<AttachmentItem> = _attachmentItems.getValue() ?: emptyList()
            var updated = false
            for (item in items) {
                if (item.attachment.uuid == uuid) {
                    item.isPlaceholder = false
                    item.attachment = attachment
                    item.imageUrl = (if (item.attachment.isVideo) attachment.getSelectedVideoThumbnailUrl(nmlsId) else attachment.getImageUrl(
                        nmlsId
                    ))
                    updated = true
                }
            }
            if (updated) {
                _attachmentItems.setValue(items)
            }
        }
        updateSubmitEnabled()
    }

    /**
     * Adds a placeholder row, then uploads the file in a job. On success the row is replaced by
     * the server's copy; on failure the row is removed.
     */
    private fun uploadFileToServer(attachment: Attachment) {
        val nmlsId = getNmlsId() ?: return
        val type = attachment.type
        // A missing type stops the upload before any row or uuid is created.
        if (type.isNullOrEmpty()) {
            showMessage("Media Type not found for Attachment " + attachment.id)
            return
        }
        _submitEnabled.setValue(false)
        // The random uuid ties together the placeholder row, the pending set and the server's
        // reply, which receives the same uuid before updateAttachmentItem runs.
        val uuid = UUID.randomUUID().toString()
        attachment.uuid = uuid
        // Added before the job starts, so the row shows progress at once and hasPendingUploads is
        // already true.
        addAttachmentItem(attachment)
        val job = createCoroutineScope().launch {
            // Upload the file, add thumbnails for videos, then replace the placeholder item
            val uploadedAttachment =
                publisherRepository.uploadAttachment(nmlsId, type, attachmentHelper.createFilePart(File(rotateImageIfNeeded(attachment).attachmentPath!!), attachment.isVideo))
            // A null upload result removes the placeholder and its pending uuid.
            if (uploadedAttachment != null) {
                uploadedAttachment.uuid = attachment.uuid
                uploadedAttachment.attachmentPath = attachment.attachmentPath
                if (uploadedAttachment.isVideo) {
                    // Thumbnails are uploaded and attached before updateAttachmentItem builds the
                    // row's URL from them.
                    uploadedAttachment.thumbnails = uploadVideoThumbnail(nmlsId, uploadedAttachment)
                    _selectedAttachment.value = uploadedAttachment
                }
                updateAttachmentItem(uploadedAttachment)
            } else {
                attachment.uuid?.let { attachmentUuids.remove(it) }
                deleteAttachment(attachment)
                updateSubmitEnabled()
                showMessage("Error uploading Attachment")
            }
        }
        jobs.add(job)
    }

    /**
     * A null uuid adds nothing. The list is copied, so observers receive a new list instance.
     */
    private fun addAttachmentItem(attachment: Attachment) {
        val uuid = attachment.uuid
        if (uuid != null) {
            attachmentUuids.add(uuid)
            val currentList = _attachmentItems.getValue()?.toMutableList()?: mutableListOf()
            val attachmentItem = AttachmentItem(
                attachment = attachment,
                isPlaceholder = true
            )
            currentList.add(attachmentItem)
            _attachmentItems.setValue(currentList)
        }
    }

    /**
     * No local path returns null without a request. Otherwise the extracted frames are sent; the
     * list may be empty if extraction failed.
     */
    private suspend fun uploadVideoThumbnail(
        nmlsId: String,
        attachment: Attachment
    ): VideoThumbnails? {
        val attachmentPath = attachment.attachmentPath ?: return null
        val imageFiles = extractVideoFrames(attachmentPath)
        val mParts = buildImageParts(imageFiles)
        return publisherRepository.uploadVideoThumbnails(nmlsId, attachment.id, mParts)
    }

    /**
     * Takes three frames at fixed fractions of the video's frame count. A missing or unreadable
     * count makes every index 0. Any exception stops the loop, shows a message and returns the
     * frames saved so far.
     */
    private fun extractVideoFrames(path: String): List<File> {
        val percentages = listOf(
            0.15, // 15%
            0.50, // 50%
            0.85  // 85%
        )
        val thumbnails = mutableListOf<File>()
        try {
            for (percent in percentages) {
                mediaMetadataRetriever.setDataSource(path)
                val durStr =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
                val duration = durStr?.toIntOrNull() ?: 0
                // The fraction picks a frame index from the count: 300 frames gives indices 45,
                // 150 and 255.
                val timeStamp = (duration * percent).toInt()
                val frame = mediaMetadataRetriever.getFrameAtIndex(timeStamp)
                if (frame != null) {
                    attachmentHelper.saveFrame(
                        fileUtils.getFileByName(
                            fileUtils.getStoragePath()
                        ), frame
                    )?.let { file ->
                        thumbnails += file
                    }
                }
            }
        } catch (e: Exception) {
            showMessage("Error creating Video Thumbnails")
        }
        return thumbnails
    }

    /**
     * Stores the feed. For RSS entries only, it pre-fills the text as "title link" and shows a
     * loading preview until the real one arrives.
     */
    private fun applyRssFeed(rssFeed: RssFeedDetails) {
        this.rssFeed = rssFeed
        if (entryType == PostEntryType.RSS) {
            val postText = rssFeed.title + " " + rssFeed.link
            _statusMessage.value = postText

            // Create placeholder preview for RSS post
            val preview = LinkPreview()
            preview.image = "Loading RSS Link Preview"
            preview.title = "Loading RSS Link Preview"
            _linkPreview.setValue(preview)
        }
        // Runs for every entry type. In init's existing-post path this fetches a preview without
        // touching the text.
        checkForLinkPreview(rssFeed.link)
    }

    /**
     * For templated posts, the URL is the template image URL when templateId is non-zero, else the
     * plain image URL. For other posts, a video uses its selected thumbnail if that id is
     * non-zero, else its first thumbnail id, else the image URL. Images always use the image URL.
     */
    private fun getAttachmentUrl(
        nmlsId: String,
        attachment: Attachment,
        isPostTemplated: Boolean,
        templateId: Long? = null
    ): String {
        return if (isPostTemplated) {
            val templateIdValue = templateId ?: 0L
            if (templateIdValue != 0L) {
                attachment.getTemplateImageUrl(nmlsId, templateIdValue)
            } else {
                attachment.getImageUrl(nmlsId)
            }
        } else {
            if (attachment.isVideo) {
                if (attachment.thumbnails != null) {
                    if (attachment.thumbnails!!.selectedThumbnailId != 0L) {
                        return attachment.getSelectedVideoThumbnailUrl(nmlsId)
                    } else if (attachment.thumbnails!!.getAllThumbnailIds().isNotEmpty()) {
                        return attachment.getVideoThumbnailUrlByThumbnailId(
                            nmlsId,
                            attachment.thumbnails!!.getAllThumbnailIds()[0].toLong()
                        )
                    }
                }
            }
            attachment.getImageUrl(nmlsId)
        }
    }

    /**
     * Sends the post through the call that matches entryType. NOT_STARTED does nothing.
     */
    fun submitPost(
        postText: String,
        scheduledDate: Long?,
        postNow: Boolean,
        selectAccountsErrorMessage: String
    ) {
        var mPostText = postText
        when (entryType) {
            PostEntryType.RSS -> {
                // RSS posts must still contain the feed's link, ignoring case, or nothing is sent.
                if (!mPostText.contains(rssFeed?.link ?: "", ignoreCase = true)) {
                    showMessage("Post must contain the Exact RSS link.")
                    return
                }
                createPost(mPostText, scheduledDate, postNow, selectAccountsErrorMessage)
            }
            PostEntryType.NEW -> {
                createPost(mPostText, scheduledDate, postNow, selectAccountsErrorMessage)
            }
            PostEntryType.SCHEDULED, PostEntryType.DRAFT -> {
                if (isExternalReview) {
                    mPostText += "\n" + text
                }
                updatePost(mPostText, scheduledDate, postNow, selectAccountsErrorMessage)
            }
            PostEntryType.RESEND -> {
                resendPost(mPostText, scheduledDate, postNow, selectAccountsErrorMessage)
            }
            PostEntryType.TEMPLATE -> {
                createTemplate(postText, scheduledDate, postNow, selectAccountsErrorMessage)
            }
            PostEntryType.REVIEW -> {
                mPostText += "\n" + text
                createPost(mPostText, scheduledDate, postNow, selectAccountsErrorMessage)
            }
            else -> {}
        }
    }

    /**
     * Needs an existing post id; otherwise only a message is shown. Loading is switched on at
     * once, and the job sets uploadInProgressLive true after the delete call returns.
     */
    fun deletePost() {
        val nmlsId = getNmlsId() ?: return
        val postId = existingPost?.id
        if (postId == null) {
            showMessage("No Post to Delete!")
            return
        }
        createCoroutineScope().launch {
            publisherRepository.deletePost(nmlsId, postId.toLong())
            mUploadInProgress.value = true
        }
        loadingMutable.value = true
    }

    /**
     * Creates a new post from the current state, carrying over the old post's resentPostId and
     * externalReviewId. Sending now marks it sent and publishes it as the result with true;
     * otherwise only videoEnabledLive is set to true.
     */
    private fun resendPost(
        postText: String,
        scheduledDate: Long?,
        postNow: Boolean,
        selectAccountsErrorMessage: String
    ) {
        val nmlsId = getNmlsId() ?: return
        loadingMutable.value = true
        _submitEnabled.value = false
        val job = createCoroutineScope().launch {
            val selectedLinks = selectedLinks.value
            if (selectedLinks.isNullOrEmpty()) {
                showMessage(selectAccountsErrorMessage)
                loadingMutable.value = false
                _submitEnabled.value = true
                return@launch
            }
            if (existingPost == null) {
                showMessage("No Post to Update!")
                return@launch
            }
            val builder = buildNewPostBody(postText, scheduledDate, selectedLinks)
            if (existingPost!!.resentPostId == null || existingPost!!.resentPostId != 0L) {
                builder.resentPostId(existingPost!!.resentPostId)
            }
            if (existingPost!!.externalReviewId != 0L) {
                builder.externalReviewId(existingPost!!.externalReviewId)
            }
            val requestBody = builder.build()
            val postResponse = publisherRepository.createPost(nmlsId, requestBody)
            if (postResponse == null) {
                showMessage("Post was not successfully processed. Please try again.")
                _submitEnabled.value = true
            } else {
                if (!postNow) {
                    mVideoEnabled.value = true
                } else {
                    val publishedResponse =
                        publisherRepository.markPostSent(nmlsId, postResponse.id.toLong())
                    _postResult.value = Pair(publishedResponse, true)
                }
            }
            loadingMutable.value = false
        }
        jobs.add(job)
    }

    /**
     * Needs at least one selected link; otherwise it shows the caller's message and re-enables
     * submit. With postNow, the created post is marked sent, and the sent response becomes the
     * result. A failed create shows a message and re-enables submit. Loading ends in every branch
     * that reaches the end.
     */
    fun createPost(
        postText: String,
        scheduledDate: Long?,
        postNow: Boolean,
        selectAccountsErrorMessage: String
    ) {
        val nmlsId = getNmlsId() ?: return
        loadingMutable.value = true
        _submitEnabled.value = false
        val job = createCoroutineScope().launch {
            val selectedLinks = selectedLinks.value
            if (selectedLinks.isNullOrEmpty()) {
                showMessage(selectAccountsErrorMessage)
                loadingMutable.value = false
                _submitEnabled.value = true
                return@launch
            }
            val requestBody = buildNewPostBody(postText, scheduledDate, selectedLinks).build()
            var postResponse = publisherRepository.createPost(nmlsId, requestBody)
            if (postResponse == null) {
                showMessage("Post was not successfully processed. Please try again.")
                _submitEnabled.value = true
            } else {
                if (postNow) {
                    val publishedResponse =
                        publisherRepository.markPostSent(nmlsId, postResponse.id.toLong())
                    postResponse = publishedResponse
                }
                _postResult.value = Pair(postResponse, postNow)
            }
            loadingMutable.value = false
        }
        jobs.add(job)
    }

    /**
     * Follows createPost's steps but updates the existing post by its id. A missing post shows a
     * message and ends the job.
     */
    private fun updatePost(
        postText: String,
        scheduledDate: Long?,
        postNow: Boolean,
        selectAccountsErrorMessage: String
    ) {
        val nmlsId = getNmlsId() ?: return
        loadingMutable.value = true
        _submitEnabled.value = false
        val job = createCoroutineScope().launch {
            val selectedLinks = selectedLinks.value
            if (selectedLinks.isNullOrEmpty()) {
                showMessage(selectAccountsErrorMessage)
                loadingMutable.value = false
                _submitEnabled.value = true
                return@launch
            }
            val thePost = existingPost
            if (thePost == null) {
                showMessage("No Post to Update!")
                return@launch
            }
            val builder = buildNewPostBody(postText, scheduledDate, selectedLinks)
            if (thePost.resentPostId == null || thePost.resentPostId != 0L) {
                builder.resentPostId(thePost.resentPostId)
            }
            if (thePost.externalReviewId != 0L) {
                builder.externalReviewId(thePost.externalReviewId)
            }
            // Clears any RSS item id that buildNewPostBody set, so an update never sends one.
            builder.rssItemId(null)
            val requestBody = builder.build()
            var postResponse = publisherRepository.updatePost(
                nmlsId,
                thePost.id.toLong(),
                requestBody
            )
            if (postResponse == null) {
                showMessage("Post was not successfully processed. Please try again.")
                _submitEnabled.value = true
            } else {
                if (postNow) {
                    val publishedResponse =
                        publisherRepository.markPostSent(nmlsId, postResponse.id.toLong())
                    postResponse = publishedResponse
                }
                _postResult.value = Pair(postResponse, postNow)
            }
            loadingMutable.value = false
        }
        jobs.add(job)
    }

    /**
     * Both halves of templateData must be present, and they go to createTemplatePost in that
     * order. postNow is only recorded in the result; markPostSent is not called.
     */
    fun createTemplate(
        postText: String,
        scheduledDate: Long?,
        postNow: Boolean,
        selectAccountsErrorMessage: String
    ) {
        val nmlsId = getNmlsId() ?: return
        loadingMutable.value = true
        _submitEnabled.value = false
        val job = createCoroutineScope().launch {
            val selectedLinks = selectedLinks.value
            if (selectedLinks.isNullOrEmpty()) {
                showMessage(selectAccountsErrorMessage)
                loadingMutable.value = false
                _submitEnabled.value = true
                return@launch
            }
            val templateId = templateData?.first
            val postId = templateData?.second
            if (templateId == null || postId == null) {
                showMessage("Template Data is Missing.")
                return@launch
            }
            val requestBody = buildNewPostBody(postText, scheduledDate, selectedLinks).build()
            val postResponse = templateRepository.createTemplatePost(
                nmlsId,
                templateId,
                postId,
                requestBody
            )
            if (postResponse == null) {
                showMessage("Post was not successfully processed. Please try again.")
                _submitEnabled.value = true
            } else {
                _postResult.value = Pair(postResponse, postNow)
            }
            loadingMutable.value = false
        }
        jobs.add(job)
    }

    /**
     * Gathers links, privacy settings, RSS id and attachments into a request builder that callers
     * may still adjust.
     */
    private fun buildNewPostBody(
        text: String,
        scheduledDate: Long?,
        linkList: List<SocialLink>
    ): NewPostBody.Builder {
        // Side effect: empty settings are filled with defaults from the links and kept in the
        // field for later requests.
        if (linkSettings.isEmpty()) {
            linkSettings = linkList.map {
                LinkSettings.toLinkSettings(it)
            }
        }
        val linkIds = ArrayList<Long>(linkList.size)
        val nativeShares = ArrayList<PostResponse.NativeSharesObj>()
        for (link in linkList) {
            // A positive linkId goes to linkIds; any other link becomes a native share by network
            // code. For example, links with ids 7 and 0 give linkIds [7] and one native share.
            if (link.linkId > 0) {
                linkIds.add(link.linkId)
            } else {
                nativeShares.add(PostResponse.NativeSharesObj(link.networkCode))
            }
        }
        val bodyBuilder = NewPostBody.Builder()
            .scheduledDate(scheduledDate)
            .text(text)
            .linkIds(linkIds)
            .linkSettings(linkSettings)
            .nativeShares(nativeShares)
        if (hasRssFeed) {
            bodyBuilder.rssItemId(rssFeed?.id)
        }
        val attachments: MutableList<Attachment> = ArrayList()
        val attachmentItems = _attachmentItems.value ?: emptyList()
        for (attachmentHolder in attachmentItems) {
            attachments.add(attachmentHolder.attachment)
        }
        if (attachments.isNotEmpty()) {
            bodyBuilder.attachments(attachments)
            // Logic to set Thumbnail ids for Publish Request.
            val attachment = attachments[0]
            if (attachment.isVideo) {
                if (attachment.thumbnails != null) {
                    val thumbnails = attachment.thumbnails
                    val selectedThumbnailId = thumbnails!!.selectedThumbnailId
                    if (selectedThumbnailId > 0) {
                        bodyBuilder.selectedThumbnailId(attachment.id, selectedThumbnailId)
                    }
                }
                if (attachment.thumbnails != null) {
                    val thumbnails = attachment.thumbnails
                    val uploadedThumbnailId = thumbnails!!.uploadedManuallyThumbnailId
                    if (uploadedThumbnailId > 0) {
                        bodyBuilder.uploadedManuallyThumbnailId(attachment.id, uploadedThumbnailId)
                    }
                }
            }
        } else {
            // With no rows, an empty list is still set on the builder.
            bodyBuilder.attachments(emptyList<Attachment>())
        }
        return bodyBuilder
    }
}
