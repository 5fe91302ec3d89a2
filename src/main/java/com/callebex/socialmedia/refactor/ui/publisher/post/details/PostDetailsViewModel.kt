package com.callebex.socialmedia.refactor.ui.publisher.post.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.repository.PublisherRepository
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.request.PendingApprovalPostBody
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.server.response.LinkPublishStatus
import com.callebex.socialmedia.server.response.PostCampaign
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.utils.LinkExtractor
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

class PostDetailsViewModel(private val repository: PublisherRepository) : BaseViewModel() {

    // variables used to maintain values as required by the fragment
    private var postId: Long = 0L
    private var readOnly = false
    private var instagramMatched = false
    private var linksPreset = false
    private var pendingApproval = false
    private var post: PostResponse? = null
    private var socialLinks = listOf<SocialLink>()

    private val details = MutableLiveData<PostDetailsState?>()
    /**
     * Starts false so observers do not see a success before any request is sent.
     */
    private val approvalSuccess = MutableLiveData<Boolean>().apply { value = false }

    val getDetails: LiveData<PostDetailsState?> get() = details
    val getApprovalSuccess: LiveData<Boolean> get() = approvalSuccess

    // region [HELPERS]



    /**
     * Set the environment to be just the post ID. No editing is allowed. This is used in the case where there is no
     * other information about the post. The card is set to read-only.
     *
     * @param postId The unique ID of this post
     */
    private fun loadFromIdOnly(postId: Long) {
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            // Ensure that the loading indicator is shown on this screen
            loadingMutable.value = true
            // Post ID 0 means no post was chosen, so there is nothing to fetch.
            if (postId == 0L) {
                throw ControlledException("Post ID is 0. Please try loading the screen starting at Main Menu.")
            }

            post = repository.getPostById(nmlsId, postId)
                ?: throw IllegalStateException("Post could not be loaded")
            val loadedPost = post ?: throw ControlledException("Post could not be loaded. Please try again.")

            // set up all of the variables to allow the post details card to show the post properly
            val linksPreset = (loadedPost.scheduledDate?.toLong() ?: 0L) > 0L
            val pendingApproval: Boolean = loadedPost.pendingApproval
            val loadedLinks = if (loadedPost.linkIds.isNullOrEmpty()) {
                listOf()

            } else {
                // load all active network links and filter based on the list of link IDs supplied in the post
                repository.getPostLinks(nmlsId).asFlow()
                    .filter { loadedPost.linkIds.contains(it.linkId) }
                    .toList()
            }
            // The locals above shadow the fields, so the fields are assigned through
            // this@PostDetailsViewModel.
            this@PostDetailsViewModel.linksPreset = linksPreset
            // A post loaded from its ID alone is always read-only.
            readOnly = true
            this@PostDetailsViewModel.pendingApproval = pendingApproval
            socialLinks = loadedLinks
            getPostDetails()
        })
    }

    /**
     * The given post response might just contain a list of link IDs without any
     * other network data, as it might be used with all of the social data. The
     * status of the link impressions, if returned, is also added to each link.
     *
     * @param post The given post response to find social networks to
     * @param socialLinks All links that can be published to for the location
     */
    private suspend fun matchSocialNetworks(
        post: PostResponse,
        socialLinks: List<SocialLink>
    ): List<SocialLink> {
        val statuses = hashMapOf<Long?, LinkPublishStatus>()

        // if the post has publish statuses, add in the information
        // regarding the status for displaying the impressions.
        post.linkPublishStatus?.forEach {
            // A repeated link ID keeps the last status seen.
            statuses[it.linkId] = it
        }
        // The result follows the post's link IDs; an ID with no matching link is dropped, then the
        // list is sorted by network code.
        return post.linkIds.asFlow().map { id ->
            socialLinks.firstOrNull { it.linkId == id }
        }.filterNotNull().map {
            val networkCode = it.networkCode
            if (SocialLinkCode.isInstagram(networkCode)) {
                // This flag is only ever set to true; reset() does not clear it.
                instagramMatched = true
            }
            // This mutates the SocialLink instance from the passed list, so the status is visible
            // to anyone holding that list; it becomes null when the post has no status for the
            // link.
            it.apply {
                linkPublishStatus = statuses[it.linkId]
            }
        }.toList().sortedWith(NetworkCodeComparator())
    }

    private class NetworkCodeComparator : Comparator<SocialLink> {
        override fun compare(first: SocialLink, second: SocialLink): Int {
            // sortedWith is stable, so links with the same network code keep their link-ID order.
            return compareValues(first.networkCode.value, second.networkCode.value)
        }
    }

    /**
     * Fill a list with all of the necessary bindings for the card. Add the campaign binding, then a network
     * binding for every network of the post, then the post binding. Then add attachment
     * bindings for every attachment included in the post.
     *
     * @param post The post that is being viewed on the card
     * @param socialLinks The networks that the post can be viewed on (only requested links if pendingApproval is true)
     * @param campaigns The campaigns of the post
     */
    private fun buildItems(
        post: PostResponse,
        socialLinks: List<SocialLink>,
        campaigns: List<PostCampaign>
    ): List<PostDetailsParams> {
        val postParams = mutableListOf<PostDetailsParams>()
        val requestedApprovalLinks = hashMapOf<Long?, PostResponse.LinkApprovalStatus>()

        for (linkApprovalStatus in post.getLinkApprovalStatus()) {
            requestedApprovalLinks[linkApprovalStatus.linkId] = linkApprovalStatus
        }

        // The order is campaign card, network cards, post card, then attachment cards.
        postParams.add(PostDetailsParams(post, campaigns))

        for (socialLink: SocialLink in socialLinks) {
            // When the post is not pending approval, every link is shown; otherwise only links
            // with a requested approval status are, and a link with no status is hidden.
            val pendingApprovalRequested = if (post.pendingApproval) {
                val status = requestedApprovalLinks[socialLink.linkId]
                status != null && status.isRequested
            } else true

            if (pendingApprovalRequested) {
                postParams.add(PostDetailsParams(post, socialLink))
            }
        }
        postParams.add(PostDetailsParams(post))

        for (attachment: Attachment in post.attachments) {
            postParams.add(PostDetailsParams(post, attachment))
        }
        return postParams
    }

    private suspend fun fetchLinkPreview(nmlsId: String, post: PostResponse): LinkPreview? {
        val result = LinkExtractor.findLastUrl(post.text)
        if (result.isNullOrEmpty()) {
            return null
        }

        val url = if (!result.startsWith("http")) {
            "https://$result"
        } else {
            result
        }
        return repository.getLinkPreview(nmlsId, url)
    }
    // endregion

    // region [METHODS]

    /**
     * Show the loading indicator, load the post if an ID is set, refill the list of bindings based
     * on new data and hide the loading indicator
     *
     */
    fun getPostDetails() {
        // Without an NMLS ID nothing loads, and the loading indicator is not shown.
        val nmlsId = getNmlsId() ?: return

        loadingMutable.value = true
        jobs.add(createCoroutineScope().launch {
            // A nonzero postId means the post is fetched on every call; 0 means the post already
            // held in the field is used.
            if (postId != 0L) {
                post = repository.getPostById(nmlsId, postId)
                    ?: throw IllegalStateException("Post could not be loaded")
            }

            val loadedPost = post ?: throw IllegalStateException("Post was not loaded properly.")
            // Preset or pending-approval links are shown as given, without matching against the
            // post's link IDs or attaching publish statuses.
            val links = if (pendingApproval || linksPreset) socialLinks else {
                matchSocialNetworks(loadedPost, socialLinks)
            }

            val preview = fetchLinkPreview(nmlsId, loadedPost)
            val campaigns = getCampaigns(nmlsId, loadedPost)
            val items = buildItems(loadedPost, links, campaigns = campaigns)
            details.value = PostDetailsState(
                readOnly,
                nmlsId,
                items,
                loadedPost,
                linksPreset,
                null,
                preview
            )

            loadingMutable.value = false
        })
    }

    /**
     * Reset the variables and load the post and its links based on the given ID.
     *
     * @param postId The unique ID of the post on the server
     */
    fun loadPost(postId: Long) {
        // reset() runs after this assignment and sets the field back to 0, so getPostDetails()
        // later reuses the post fetched in loadFromIdOnly instead of fetching it a second time.
        this.postId = postId
        reset()
        loadFromIdOnly(postId)
    }

    /**
     * Update the variables based on the given data values, skipping the network call to get network
     * links from the server.
     *
     * @param postId The unique ID of the post on the server
     * @param socialLinks Networks that this post can be viewed on (or published to)
     * @param linksPreset True if the given links are used as they are
     * @param pendingApproval True if the post is pending approval
     * @param readOnly True if the card is read-only
     */
    fun loadWithLinks(
        postId: Long,
        socialLinks: List<SocialLink>,
        linksPreset: Boolean,
        pendingApproval: Boolean,
        readOnly: Boolean
    ) {
        // reset() runs first here so the values assigned below survive; with a nonzero postId,
        // getPostDetails() fetches the post again.
        reset()
        this.postId = postId
        this.socialLinks = socialLinks
        this.linksPreset = linksPreset
        this.pendingApproval = pendingApproval
        this.readOnly = readOnly
        getPostDetails()
    }

    private suspend fun getCampaigns(nmlsId: String, loadedPost: PostResponse): List<PostCampaign> {
        // With no campaign IDs, the network call is skipped.
        return if (loadedPost.campaigns.isEmpty()) emptyList() else {
            repository.getPostCampaigns(
                nmlsId, loadedPost.campaigns
            )
        }
    }

    /**
     * Send off the provided request to the server. Display the loading
     * indicator as it is processing, and use the approval success value to report the success
     * back to the fragment.
     *
     * @param body The provided request body based on values selected
     */
    fun processPendingApprovalPost(body: PendingApprovalPostBody) {
        val nmlsId = getNmlsId() ?: return

        loadingMutable.value = true
        jobs.add(createCoroutineScope().launch {
            repository.updatePendingApproval(nmlsId, post?.id ?: postId, body)
            loadingMutable.value = false
            // Success is reported only after the update call returns.
            approvalSuccess.value = true
        })
    }

    /**
     * Clear all of the values held for the current post
     */
    fun reset() {
        readOnly = false
        socialLinks = listOf()
        linksPreset = false
        postId = 0L
        post = null
        pendingApproval = false
        // Null tells observers that there is no post to show until new details arrive.
        details.value = null
        approvalSuccess.value = false
    }

    // endregion
}
