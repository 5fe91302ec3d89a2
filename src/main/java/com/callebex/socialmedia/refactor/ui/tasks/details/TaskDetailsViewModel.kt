/*
 * Loads one task's details as a chain of coroutines: the task if not already set, its badge, its
 * observations, the finding details, then either the archived review post with its attachment
 * images or the task's social link, and finally the message thread. When the finding has a
 * screenshot, the issue list and the image load independently; both write into the shared
 * remediationImageObj, and showLoRemediationImageIfNeed draws markers only once the issues, the
 * image and the bitmap are all present. The bitmap, scale, pendingImages counter and
 * pendingTargets list are shared across these callbacks. Callers set the task id (and optionally
 * the task and bitmap processor) before loadTaskIfNeeded, and call releaseImages to clear
 * attachment loads.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import app.api.TaskService
import app.utils.text.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.tasks.view.IssueImage
import com.callebex.socialmedia.refactor.ui.tasks.view.RemediationImageObj
import com.callebex.socialmedia.server.response.Comment
import com.callebex.socialmedia.server.response.FindingDetailsResponse
import com.callebex.socialmedia.server.response.MessageResponse
import com.callebex.socialmedia.server.response.RemediationBadge
import com.callebex.socialmedia.server.response.Task
import com.callebex.socialmedia.utils.BitmapImageTarget
import com.callebex.socialmedia.utils.BitmapImageTarget.ImageLoadListener
import com.callebex.socialmedia.utils.ImageType
import issueimage.IssueOverlayRenderer
import util.ImageUrlBuilder
import logging.Logger
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Every coroutine started here is added to jobs, and results are pushed to observers through
 * LiveData set with setValue.
 */
class TaskDetailsViewModel(
    private val remediationsRepository: TaskService
) : BaseViewModel() {

    /**
     * Stays null until setBitmapProcessor receives an activity; while null, the safe calls skip
     * screenshot scaling, so no image or scale gets recorded.
     */
    private var bitmapProcessor: IssueOverlayRenderer? = null
    /**
     * Replaced by a new empty object each time a finding with a screenshot is processed; its
     * issues and its image are filled in by two separate asynchronous paths.
     */
    private var remediationImageObj: RemediationImageObj? = null
    /**
     * Holds the scaled screenshot first, then the copy with issue markers drawn on it.
     */
    private var bitmap: Bitmap? = null

    /**
     * Scale factor returned by scaleToMinWidth with the scaled bitmap and handed to
     * drawIssueMarkers so markers match the scaled image; 0.0 until a screenshot has loaded.
     */
    private var scale: Double = 0.0

    /**
     * Set to the review-post item when its attachments start loading.
     */
    private var selectedItem: TaskDetailsObj? = null

    /**
     * Number of attachment loads not yet reported; set to the attachment count before loading
     * starts, and lowered by one on each success or failure.
     */
    private var pendingImages = 0

    private var badge: RemediationBadge? = null

    fun setBadge(badge: RemediationBadge?) {
        this.badge = badge
    }

    fun getBadge(): RemediationBadge? {
        return badge
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun getSelectedItem(): TaskDetailsObj? {
        return selectedItem
    }


    private var taskId = 0L
    private var task: Task? = null

    private val _taskLoading = MutableLiveData<Boolean>()
    val taskLoading: LiveData<Boolean> get() = _taskLoading

    private val _messages = MutableLiveData<List<TaskDetailsObj>>()
    val messages: LiveData<List<TaskDetailsObj>> get() = _messages
    private val _sendingMessage = MutableLiveData<Boolean>()
    val sendingMessage: LiveData<Boolean> get() = _sendingMessage
    private val _remediationImage = MediatorLiveData<RemediationImageObj>()
    val remediationImage: LiveData<RemediationImageObj> get() = _remediationImage

    private val _observations = MutableLiveData<List<TaskDetailsObj>>()
    val observationsLiveData: LiveData<List<TaskDetailsObj>> get() = _observations

    private val _messagesRead = MutableLiveData<Boolean>()
    val messagesRead: LiveData<Boolean> get() = _messagesRead
    private val _newMessage = MutableLiveData<TaskDetailsObj>()
    val newMessage: LiveData<TaskDetailsObj> get() = _newMessage
    private val _completed = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean> get() = _completed

    private val _socialLinkItem = MutableLiveData<TaskDetailsObj>()
    val socialLinkItemLiveData: LiveData<TaskDetailsObj> get() = _socialLinkItem

    private val _allImagesLoaded = MutableLiveData<Boolean>()
    val allImagesLoaded: LiveData<Boolean> get() = _allImagesLoaded


    /**
     * The load and send methods read this and do nothing when it is null.
     */
    val nmlsIdValue: String?
        get() = nmlsId

    /**
     * Glide targets from loadImage, kept so releaseImages can clear them; the list only grows
     * until then.
     */
    private val pendingTargets = mutableListOf<BitmapImageTarget>()

    var isActive = false
        private set


    fun setTaskId(taskId: Long) {
        this.taskId = taskId
    }

    fun getTaskId(): Long {
        return taskId
    }

    fun setRemediationImageObj(obj: RemediationImageObj?) {
        this.remediationImageObj = obj
    }

    fun getRemediationImageObj(): RemediationImageObj? {
        return remediationImageObj
    }

    fun setTask(task: Task?) {
        this.task = task
    }

    fun getTask(): Task? {
        return task
    }

    /**
     * A null activity leaves any earlier processor in place.
     */
    fun setBitmapProcessor(activity: Activity?) {
        activity?.let {
            this.bitmapProcessor = IssueOverlayRenderer(it)
        }
    }

    fun getBitmapProcessor(): IssueOverlayRenderer? {
        return bitmapProcessor
    }


    /**
     * Entry point of the load chain. With a task already set it goes straight to observations;
     * otherwise it fetches the task first, and with no nmlsId it only clears the loading flag and
     * loads nothing further.
     */
    fun loadTaskIfNeeded(context: Activity) {
        _taskLoading.setValue(true)

        if (task == null) {
            val nmlsIdVal = nmlsId
            if (nmlsIdVal != null) {
                createCoroutineScope().launch {
                    val t = remediationsRepository.getTask(nmlsIdVal, taskId)
                    setTask(t)
                    _taskLoading.setValue(false)
                    loadObservations(context)
                }.also { jobs.add(it) }
            }else{
                this._taskLoading.setValue(false)
            }
        } else {
            _taskLoading.setValue(false)
            loadObservations(context)
        }
    }

    /**
     * A null badge response leaves any earlier badge in place; observations are requested either
     * way, after the badge call returns.
     */
    private fun loadObservations(context: Activity) {
        nmlsId?.let { nmlsId ->
            task?.let { task ->
                createCoroutineScope().launch {
                    val badge = remediationsRepository.getRemediationBadge(nmlsId, task.remediationId)
                    if (badge != null) {
                        setBadge(badge)
                    }
                    getLoRemediationObservations(context)
                }.also { jobs.add(it) }
            }
        }
    }

    /**
     * Builds the list with a header first, so three observations give four items, the header
     * carrying the count 3 and the task's due date. The shared loading flag raised here is lowered
     * later, in getFindingDetails or onAllImagesLoaded.
     */
    private fun getLoRemediationObservations(context: Activity) {
        nmlsIdValue?.let { nmlsId ->
            task?.let { task ->
                loadingMutable.setValue(true)
                createCoroutineScope().launch {
                    val observationsList = remediationsRepository.getObservations(nmlsId, task.remediationId)

                    val list = mutableListOf<TaskDetailsObj>()
                    list.add(
                        TaskDetailsObj.fromHeader(
                            TaskDetailsObj.Header(
                                observationsList.size,
                                task.dueDate
                            )
                        )
                    )

                    for (item in observationsList) {
                        list.add(TaskDetailsObj.fromObservation(item))
                    }

                    _observations.setValue(list)
                    // Finding details are requested only after the observation list has been
                    // posted, which fixes the order of the chain.
                    getFindingDetails(context)
                }.also { jobs.add(it) }
            }
        }
    }

    private fun getLoRemediationIssues() {
        nmlsIdValue?.let { nmlsId ->
            task?.let { task ->
                createCoroutineScope().launch {
                    val issuesList = remediationsRepository.getRemediationIssues(nmlsId, task.remediationId)

                    // The safe call stores the issues only if an image object exists when the
                    // response arrives.
                    remediationImageObj?.issues = issuesList.toMutableList()

                    showLoRemediationImageIfNeed()
                }.also { jobs.add(it) }
            }
        }
    }

    /**
     * Called both when issues arrive and when the screenshot is ready, so whichever finishes
     * second finds the issues, the image and the bitmap all set and draws the markers.
     */
    private fun showLoRemediationImageIfNeed() {
        val issues = remediationImageObj?.issues
        val issueImage = remediationImageObj?.image
        if (issues != null && issueImage != null) {
            bitmap?.let { oldBitmap ->
                createCoroutineScope().launch {
                    try {
                        val bp =
                            bitmapProcessor?.drawIssueMarkers(oldBitmap, scale, 1.0f, issueImage, issues)
                        setBitmap(bp)
                        // Re-posting the same object notifies observers, which can then read the
                        // marked bitmap through getBitmap.
                        _remediationImage.setValue(remediationImageObj)
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }.also { jobs.add(it) }
            }
        }
    }


    /**
     * Starts the screenshot path when the finding has one, then, independent of it, picks between
     * the review-post path and the social-link path.
     */
    private fun getFindingDetails(context: Activity) {
        nmlsIdValue?.let { nmlsId ->
            task?.let { task ->
                val findingId = task.findingId
                val remediationId = task.remediationId

                createCoroutineScope().launch {
                    val findingDetailsResponse = remediationsRepository.getFindingDetails(nmlsId, findingId)
                    if (findingDetailsResponse != null && findingDetailsResponse.hasScreenshot) {
                        // need to load task issues
                        getLoRemediationIssues()

                        // Image loading here...
                        val imageUrl = ImageUrlBuilder.screenshotUrl(nmlsId, remediationId)

                        remediationImageObj = RemediationImageObj()
                        // Posted empty so observers learn a screenshot is coming before the bitmap
                        // exists.
                        _remediationImage.setValue(remediationImageObj)

                        Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .listener(object : RequestListener<Bitmap> {
                                // Stores the scaled bitmap, records the scaled width and height in
                                // the IssueImage and keeps the scale factor for marker drawing.
                                override fun onResourceReady(
                                    bitmap: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (bitmap != null) {
                                        bitmapProcessor?.scaleToMinWidth(bitmap)?.let { data ->
                                            remediationImageObj?.image = (
                                                IssueImage(
                                                    imageUrl,
                                                    data.first.width,
                                                    data.first.height
                                                )
                                            )
                                            setBitmap(data.first)
                                            scale = data.second
                                        }
                                    }
                                    // LiveData.setValue must run on the main thread, so the
                                    // drawing step is posted there.
                                    context.runOnUiThread { showLoRemediationImageIfNeed() }
                                    // Returning true tells Glide the listener consumed the result,
                                    // so no target receives it.
                                    return true
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // A failed screenshot leaves the image object without an
                                    // image, so no markers are ever drawn for it.
                                    return true
                                }
                            })
                            .submit()
                    }

                    // The review-post path keeps the loading flag raised until its attachments
                    // finish; the other path lowers it at once, posts the social link if the task
                    // has one, and loads messages.
                    if (findingDetailsResponse != null && findingDetailsResponse.postKey != null) {
                        getReviewPost(findingDetailsResponse, context)
                    } else {
                        this@TaskDetailsViewModel.loadingMutable.setValue(false)
                        this@TaskDetailsViewModel.task?.socialLink?.let { socialLink ->
                            val socialLinkItem =
                                TaskDetailsObj.fromSocialLink(socialLink)
                            _socialLinkItem.setValue(socialLinkItem)
                        }
                        loadMessages()
                    }
                }.also { jobs.add(it) }
            }
        }
    }

    /**
     * Fetches the archived review named by the post key's account, content type and id. A null
     * review ends this path, so no attachments or messages are loaded from here.
     */
    private fun getReviewPost(response: FindingDetailsResponse, context: Context) {
        val postKey = response.postKey
        val smAccountId = postKey.smAccountId
        val contentType = postKey.type
        val contentId = postKey.id

        nmlsIdValue?.let { nmlsId ->

            createCoroutineScope().launch {
                val reviewPost = remediationsRepository.fetchArchivedReview(nmlsId,
                    smAccountId, contentType, contentId, "current")
                if (reviewPost != null) {
                    // The task's social link is copied onto both the response and the item built
                    // from it.
                    reviewPost.socialLink = task?.socialLink

                    val obj = TaskDetailsObj.fromReviewPost(reviewPost)

                    obj.socialLink = task?.socialLink

                    showReviewAttachments(obj, context)
                }
            }.also { jobs.add(it) }
        }

    }

    /**
     * With no attachments it completes straight away; otherwise one image load is started per
     * attachment and completion waits for every callback.
     */
    private fun showReviewAttachments(obj: TaskDetailsObj, c: Context) {
        loadingMutable.setValue(true)

        selectedItem = obj

        val attachments = obj.reviewPost?.commentAttachments

        if (attachments.isNullOrEmpty()) {
            onAllImagesLoaded()
            return
        }

        // important: reset counter
        pendingImages = attachments.size

        // Each listener writes its result back into the attachment it was made for.
        for (attachment in attachments) {
            loadImage(urlOf(attachment), object : ImageLoadListener {
                override fun onImageReady(type: ImageType, w: Int, h: Int) {
                    handleImageLoaded(attachment, type, w, h)
                }

                // A failed load still counts down, using a square shape, the full display width
                // and 200 dp height as the size.
                override fun onImageFailed() {
                    handleImageLoaded(
                        attachment, ImageType.SQUARE,
                        AppUtils.getDisplayMetrics(c).widthPixels, AppUtils.dpToPx(200)
                    )
                }
            }, c)
        }
    }

    /**
     * Video attachments use their preview image URL instead of the source URL.
     */
    private fun urlOf(attachment: Comment.CommentAttachment): String {
        return if (attachment.isVideo) attachment.videoImageUrl else attachment.sourceUrl
    }

    private fun loadImage(url: String, listener: ImageLoadListener, context: Context) {

        Logger.debug("Start Load Image: %s", url)

        val target = BitmapImageTarget(url, listener)
        val t = Glide.with(context)
            .asBitmap()
            .load(url)
            .into(target)

        // The target is kept so releaseImages can cancel or free it later.
        pendingTargets.add(t)
    }

    /**
     * Mutates the attachment in place, so the selected review-post item carries the sizes. With
     * three attachments the counter goes 3, 2, 1, 0, and only the third callback triggers
     * completion.
     */
    private fun handleImageLoaded(attachment: Comment.CommentAttachment, type: ImageType, w: Int, h: Int) {
        pendingImages--
        Logger.debug("Image Loaded, counter: %s, width: %s, height: %s", pendingImages, w, h)

        attachment.imageType = type
        attachment.width = w
        attachment.height = h

        // All images loaded
        if (pendingImages <= 0) {
            onAllImagesLoaded()
        }
    }

    /**
     * Completion of the review path: signals observers, lowers the loading flag and moves on to
     * the message thread.
     */
    private fun onAllImagesLoaded() {
        _allImagesLoaded.setValue(true)
        loadingMutable.setValue(false)
        loadMessages()
    }

    /**
     * Marks where date separators go: messages at Monday 10:00, Monday 15:00 and Tuesday 09:00
     * give showDate on the first and third. A null at index 0 is skipped, so the next message is
     * compared against 0 and shows a date but does not get firstMessage.
     */
    private fun loadMessages() {
        nmlsIdValue?.let { nmlsId ->
            task?.let { task ->
                createCoroutineScope().launch {
                    val list = mutableListOf<TaskDetailsObj>()

                    val items = remediationsRepository.getTaskMessages(nmlsId, task.remediationId)

                    var previousDate: Long = 0
                    items.forEachIndexed { index, item ->
                        if (item != null) {
                            if (index == 0) {
                                item.showDate = true
                                previousDate = item.createdDate
                                item.firstMessage = true
                            } else {
                                val currentDate = item.createdDate
                                if (startOfDay(previousDate) != startOfDay(currentDate)) {
                                    // date changed, need to show date
                                    item.showDate = true
                                    previousDate = currentDate
                                }
                            }
                            val obj = TaskDetailsObj.fromMessage(item)
                            list.add(obj)
                        }
                    }

                    // An empty thread becomes a single placeholder item, so observers always
                    // receive at least one item.
                    val ls: List<TaskDetailsObj> =
                        if (list.isNotEmpty()) list else listOf(TaskDetailsObj.noMessages())

                    this@TaskDetailsViewModel._messages.setValue(ls)
                }.also { jobs.add(it) }
            }
        }
    }

    /**
     * Empty text is ignored. A lastItemDate of -1 is treated as having no earlier message.
     */
    fun addMessage(message: String, lastItemDate: Long) {
        if (message.isEmpty()) return

        nmlsIdValue?.let { nmlsId ->
            task?.let { task ->
                _sendingMessage.setValue(true)

                createCoroutineScope().launch {
                    // The local copy is added after sendMessage returns, so the sending flag stays
                    // raised until then.
                    remediationsRepository.sendMessage(nmlsId, task.remediationId, message)
                    // The local copy is added only after sendMessage has returned.
                    addLocalMessage(message, lastItemDate)
                }.also { jobs.add(it) }
            }
        }
    }

    /**
     * Builds the sent message locally, marked as the user's own, with the sender name taken from
     * stored user data. A date is shown when there was no earlier message or the last one was on a
     * different day from now: last item yesterday gives true, earlier today gives false.
     */
    private fun addLocalMessage(message: String, date: Long) {
        val messageResponse = MessageResponse()
        messageResponse.createdDate = System.currentTimeMillis()
        messageResponse.message = message
        messageResponse.myMessage = true
        val fullName = String.format(
            Locale.getDefault(), "%s %s",
            localStorage.userData!!.firstName, localStorage.userData!!.lastName
        )
        messageResponse.senderName = fullName

        val showDate =
            date == -1L || startOfDay(date) != startOfDay(Calendar.getInstance().timeInMillis)
        messageResponse.showDate = showDate
        messageResponse.firstMessage = date == -1L

        _sendingMessage.setValue(false)
        _newMessage.setValue(TaskDetailsObj.fromMessage(messageResponse))
    }

    /**
     * Observers are told only after the server call returns.
     */
    fun markRemediationMessagesAsRead() {
        nmlsIdValue?.let { nmlsId ->
            task?.let { task ->
                createCoroutineScope().launch {
                    remediationsRepository.markMessagesRead(nmlsId, task.remediationId)
                    _messagesRead.setValue(true)
                }.also { jobs.add(it) }
            }
        }
    }

    /**
     * Raises the loading flag for the server call, then lowers it and reports completion.
     */
    fun completeLoRemediation() {
        nmlsIdValue?.let { nmlsId ->
            task?.let { task ->
                loadingMutable.setValue(true)
                createCoroutineScope().launch {
                    remediationsRepository.completeRemediation(nmlsId, task.remediationId)
                    loadingMutable.setValue(false)
                    _completed.setValue(true)
                }.also { jobs.add(it) }
            }
        }
    }


    /**
     * Clears every kept Glide target and empties the list, so a second call does nothing.
     */
    fun releaseImages(context: Context) {
        for (target in pendingTargets) {
            Glide.with(context).clear(target)
        }
        pendingTargets.clear()
    }

    /**
     * Truncates to local midnight in the default time zone, so 14:30 and 09:05 on the same day
     * both map to that day's 00:00 and compare equal.
     */
    private fun startOfDay(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }

}
