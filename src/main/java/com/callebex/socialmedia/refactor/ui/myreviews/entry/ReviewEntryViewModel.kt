/*
 * Holds the state of one review being turned into a social media post: the review, score item,
 * image list, selected image, logo URL and post response, each exposed as read-only LiveData.
 * loadReview clears everything, then fetches the review's images and selects the one whose id
 * matches the review's imageId. selectImage, deleteReviewImage and uploadImageToServer then change
 * that list and the selection. submitReview sends the captured review, score item and image to
 * prepareReviewPost and publishes the answer. Each network call runs in a launched coroutine that
 * is added to jobs, with loadingMutable raised and lowered around most of them.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ReviewService
import app.di2.AppModule
import app.links.AttachmentHelper2
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.request.ExternalReviewImage
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.Review
import java.io.File
import kotlinx.coroutines.launch
import logging.Logger

class ReviewEntryViewModel(
    private val reviewsRepository: ReviewService,
    private val attachmentHelper: AttachmentHelper2
) : BaseViewModel() {
    /**
     * Id of the image shown as selected; 0 means none. Only loadReview, selectImage,
     * uploadImageToServer and resetState change it, and it may become -1 after an upload that
     * returned nothing.
     */
    var selectedImageId : Long = 0
        private set
    /**
     * Held only for callers through currentAttachment; no method here reads it.
     */
    private var attachment: Attachment? = null
    /**
     * Flag that is only stored and read back; setRefreshingImages also makes the image list
     * re-emit.
     */
    private var refreshImages = false

    // -----------------------------
    // LiveData
    // -----------------------------
    private val selectedReview = MutableLiveData<Review?>(null)
    private val selectedScoreItem = MutableLiveData<Review.ScoresItem?>(null)
    private val isEditable = MutableLiveData(true)
    private val selectedImage = MutableLiveData<ExternalReviewImage?>(null)
    private val providerLogoUrl = MutableLiveData("")
    private val isPublishable = MutableLiveData(true)
    private val reviewImages = MutableLiveData<List<ExternalReviewImage>>(emptyList())
    private val postResponse = MutableLiveData<PostResponse?>(null)

    /**
     * Public read-only views of the private mutable holders above, so observers cannot write
     * state.
     */
    val reviewLiveData: LiveData<Review?> = selectedReview
    val reviewImagesLiveData: LiveData<List<ExternalReviewImage>> = reviewImages
    val selectedImageLiveData: LiveData<ExternalReviewImage?> = selectedImage
    val scoresItemLiveData: LiveData<Review.ScoresItem?> = selectedScoreItem
    val providerLogoUrlLiveData: LiveData<String> = providerLogoUrl
    val postResponseLiveData: LiveData<PostResponse?> = postResponse
    val currentAttachment: Attachment? get() = attachment
    fun isRefreshingImages() = refreshImages
    val publishableLiveData: LiveData<Boolean> = isPublishable
    val editableLiveData: LiveData<Boolean> = isEditable

    // -----------------------------
    // Reset
    // -----------------------------
    private fun resetState() {
        selectedReview.value = null
        selectedScoreItem.value = null
        isEditable.value = true
        selectedImage.value = null
        providerLogoUrl.value = ""
        isPublishable.value = true
        reviewImages.value = emptyList()
        postResponse.value = null
        attachment = null
        selectedImageId = 0
        refreshImages = false
    }

    // -----------------------------
    // Load review
    // -----------------------------
    fun loadReview(review: Review) {
        loadingMutable.value = true
        // Runs after loading is raised; resetState does not touch loadingMutable, so the indicator
        // stays on while old state is wiped.
        resetState()

        selectedImageId = review.imageId
        selectedReview.value = review
        selectedScoreItem.value = review.maxScoreItem

        // Without nmlsId, no URLs can be built, so the review and score stay shown but no images
        // or logo load.
        val nmlsId = nmlsId ?: run {
            loadingMutable.value = false
            return
        }

        val job = createCoroutineScope().launch {
            val fetchedImages = reviewsRepository.getExternalReviewImages(
                nmlsId,
                review.reviewId
            )
            // Build all image URLs here
            fetchedImages.forEach { image ->
                image.url = buildReviewImageUrl(nmlsId, image.id)
            }

            // If the review's own image is not in the fetched list, a bare entry with that id is
            // still selected, so the selection never ends up empty.
            val thisImage = fetchedImages.find { it.id==selectedImageId } ?: ExternalReviewImage(selectedImageId)

            // Uses review.imageId, which equals selectedImageId here unless selectImage or an
            // upload changed it during the fetch.
            thisImage.url = buildReviewImageUrl(nmlsId, review.imageId)

            selectedImage.value = thisImage
            reviewImages.value = fetchedImages
            buildProviderLogoUrl(nmlsId, review.reviewId).let { url ->
                providerLogoUrl.value = url
            }

            loadingMutable.value = false
        }
        // Every launched job is added to jobs, here and in the other coroutine methods.
        jobs.add(job)
    }

    fun clearPostResponse() {
        postResponse.value = null
    }

    // -----------------------------
    // Submit review
    // -----------------------------
    fun submitReview() {
        val nmlsId = nmlsId ?: return
        loadingMutable.value = true

        // Capture the current selection before launching
        val review = selectedReview.value
        val scoresItem = selectedScoreItem.value
        val image = selectedImage.value

        val job = createCoroutineScope().launch {
            if (review == null) {
                loadingMutable.value = false
                // Loading is cleared before throwing, so the indicator does not stay on when no
                // review was loaded.
                throw Exception("Cannot Generate Post. Please Try again.")

            }

            val response = reviewsRepository.prepareReviewPost(
                nmlsId,
                review,
                scoresItem,
                image
            )

            postResponse.value = response
            loadingMutable.value = false
        }
        jobs.add(job)
    }

    fun setStubAttachment(stubAttachment: Attachment) {
        attachment = stubAttachment
    }

    fun setEditableReviewerName(editable: Boolean) {
        isEditable.value = editable
    }

    fun setRefreshingImages(value: Boolean) {
        refreshImages = value
        // Setting the same list again makes LiveData notify observers, so the list redraws with
        // the new refresh flag.
        reviewImages.value = reviewImagesLiveData.value
    }

    fun setScoresItem(scoresItem: Review.ScoresItem) {
        selectedScoreItem.value = scoresItem
    }

    fun setAttachment(attachment: Attachment?) {
        this@ReviewEntryViewModel.attachment = attachment
    }

    fun setPublishable(publishable: Boolean) {
        // Only update if the value actually changed
        if (publishable != isPublishable.value) {
            isPublishable.value = publishable
        }
    }

    fun deleteReviewImage(image: ExternalReviewImage) {
        val nmlsId = nmlsId
        val review = selectedReview.value
        val reviewId = review?.reviewId

        // The selected image can never be deleted. The call is skipped silently when nmlsId or
        // reviewId is missing.
        if (image.id != this.selectedImageId && nmlsId != null && reviewId!=null ){
            val job = createCoroutineScope().launch {
                reviewsRepository.deleteReviewImage(
                    nmlsId,
                    reviewId,
                    image.id
                )

                // Update the LiveData in the VM itself if successful
                val currentList = reviewImages.value ?: emptyList()
                // Removes every entry with that id, duplicates included.
                val newList = currentList.filter { it.id != image.id }
                reviewImages.value  = newList
            }
            jobs.add(job)
        }
    }

    fun selectImage(image: ExternalReviewImage) {

        // Picking the image already selected does nothing; with a null nmlsId, no other selection
        // changes either.
        if (image.id == selectedImageId) return
        val nmlsId = nmlsId
        if (nmlsId != null) {

            // A URL is built only when the image has none, so fetched images keep the URL set in
            // loadReview.
            if (image.url.isNullOrEmpty()){
                image.url = buildReviewImageUrl(nmlsId, image.id)

            }
            selectedImageId = image.id
            selectedImage.value = image

        }

    }

    fun uploadImageToServer(stubAttachment: Attachment) {
        val nmlsId = nmlsId ?: return
        val job = createCoroutineScope().launch {
            // Raised inside the coroutine, unlike loadReview and submitReview, which raise it
            // before launching.
            loadingMutable.value = true

            val path = stubAttachment.attachmentPath ?: run {
                loadingMutable.value = false
                throw Exception("Missing AttachmentPath - cannot upload")
            }
            // Add a placeholder image while uploading
            val currentList = reviewImages.value ?: emptyList()

            val newList = currentList.toMutableList().apply {
                // An id 0 entry stands in for the upload in progress so the list shows it at once.
                add(ExternalReviewImage(0))
            }
            reviewImages.value = newList

            val imageFile = File(path)
            // Rotation is applied to the file at path before the same file is wrapped as the
            // upload part.
            attachmentHelper.rotateImage(path)

            val part = attachmentHelper.createFilePart(imageFile,false)
            // Upload the attachment
            val attachmentResponse = reviewsRepository.uploadReviewAttachment(
                nmlsId,
                part
            )

            val newImage = when {
                // An id -1 entry gets no URL and becomes the selected image.
                attachmentResponse == null -> ExternalReviewImage(-1) // Placeholder when the upload returned nothing
                else -> ExternalReviewImage(attachmentResponse.id).apply { url = buildReviewImageUrl(nmlsId, id) } // Use ID from server
            }

            // Rebuilt from the current list, dropping any id 0 entry,
            // e.g. [5, 7] shows as [5, 7, 0] while uploading, then becomes [5, 7, 12].
            val updatedList = (reviewImages.value ?: emptyList()).filter { it.id != 0L }.toMutableList().apply {
                add(newImage)
            }

            // The new image becomes the selection whether or not the upload returned an id.
            selectedImageId = newImage.id
            // Update LiveData
            reviewImages.value = updatedList
            loadingMutable.value = false

            selectedImage.value = newImage

        }
        jobs.add(job)
    }

    /**
     * Puts the nmls and review id into a fixed path, passes it through AppModule.backendUrl and
     * logs the result before returning it.
     */
    private fun buildProviderLogoUrl(nmls: String, reviewId: Long): String {
        val url =
            AppModule.backendUrl("https://mobile.example/api/mobile/los/$nmls/social-media/external-reviews/$reviewId/data-provider-logo")
        Logger.logger.log("Provider Logo image url: $url")
        return url
    }

    /**
     * Same pattern as buildProviderLogoUrl, keyed by image id, so every image URL differs only in
     * nmls and imageId.
     */
    private fun buildReviewImageUrl(nmls: String, imageId: Long): String {
        val url = AppModule.backendUrl("https://mobile.example/api/mobile/los/$nmls/social-media/external-reviews/images/$imageId/image-file")
        Logger.logger.log("Review image url: $url")
        return url

    }

    /**
     * True when the review has no NMLS id of its own but a positive loan officer NMLS id.
     */
    fun isLoNmlsFallback(): Boolean {
        val review = selectedReview.value ?: return false

        // An empty nmlsId string counts as missing, just like null.
        return (review.nmlsId.isNullOrEmpty()) && review.loNmlsId>0
    }

}
