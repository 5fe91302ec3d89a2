/*
 * Renders one review's details and sends the user on to the reply, post and review-entry screens.
 * onCreateView inflates the binding and observes three view-model streams: loading drives the
 * swipe-refresh spinner, postResponse hands a non-null result to the activity-scoped
 * PostEntryViewModel and navigates, and review rebuilds the screen each time a non-null review
 * arrives. Reply actions from the respond button and from the replies adapter callbacks go through
 * navigateToReply. navigateToReply fills the activity-scoped ReviewReplyViewModel before
 * navigating, so the next screen reads that same instance. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModel
import com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyType
import com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryType
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Review
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.FragmentReviewDetailsBinding
import app.utils.text.IntentUtils
import app.utils.text.AppUtils.htmlToSpanned
import scores.ReviewScoreAdapter

class ReviewDetailsFragment : ReviewDetailsHiltFragment<ReviewDetailsViewModel>(ReviewDetailsViewModel::class.java),
    ReviewRepliesAdapter.ReplyListener {

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared there so the fragment
     * does not hold the destroyed view hierarchy.
     */
    private var binding: FragmentReviewDetailsBinding? = null
    /**
     * Scoped to the activity, not this fragment, so the reply-entry screen reached by navigation
     * gets the same instance that open() filled. It is created on first use, which needs the
     * fragment to be attached.
     */
    private val reviewReplyViewModel: ReviewReplyViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(ReviewReplyViewModel::class.java)
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    private fun navigateToReply(
        reviewId: Long,
        type: ReviewReplyType,
        parentId: Long?,
        reply: Review.Reply?,
        socialCode: SocialLinkCode?
    ) {
        // The view model is opened before navigating so the destination finds it ready. Only a
        // Facebook flag is passed on, and a null social code counts as not Facebook.
        reviewReplyViewModel.open(reviewId, type, socialCode?.isFacebook == true, parentId, reply)
        findNavController().navigate(R.id.action_review_details_to_reply_entry)
    }

    /**
     * Turns a two-level reply tree into one list, with each parent followed by its own nested
     * replies in order. For example, parents A (children a1, a2) and B give A, a1, a2, B. Levels
     * below the nested list are not walked, and a null input yields an empty list.
     */
    private fun flattenReplies(replies: List<Review.Reply>?): List<Review.Reply> {
        val list = ArrayList<Review.Reply>()
        replies?.forEach { parent ->
            list.add(parent)
            parent.replies?.forEach { nested ->
                // If the nested message does not have a pictureUrl, use the one from the parent
                if (nested.fromPictureUrl.isNullOrEmpty()) {
                    // This changes the reply objects themselves, which are the same objects
                    // reachable from the observed review.
                    nested.fromPictureUrl = parent.fromPictureUrl
                }
                // Set on those shared objects, so it stays true if the same review is rendered
                // again.
                nested.isSecondLevel = true
                list.add(nested)
            }
        }
        return list
    }

    // Shows the dialog as the screen's current one, so it is dismissed when the screen pauses.
    private fun showDialog(alertDialog: AlertDialog) {
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * The positive button opens the social-accounts screen, and the negative one only closes the
     * dialog.
     */
    private fun showReconnectDialog() {
        showDialog(
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.reconnect_account_dialog_title)
                .setMessage(R.string.reconnect_account_dialog_message)
                .setNegativeButton(R.string.app_ok, null)
                .setPositiveButton(R.string.reconnect_account_dialog_manage_button) { _, _ ->
                    findNavController().navigate(R.id.global_action_goto_social_accounts)
                }
                .create()
        )
    }

    /**
     * Called by the swipe-refresh listener. Results come back through the loading and review
     * streams observed in onCreateView.
     */
    override fun reloadData() {
        viewModel.reloadReview()
    }

    override fun onReplyClicked(
        reviewId: Long,
        reply: Review.Reply,
        socialLink: SocialLink?
    ) {
        // A null link skips the connection check and goes straight to editing with no network
        // code.
        if (socialLink != null && !socialLink.isConnectedAccount) {
            showReconnectDialog()
        } else {
            // Edits an existing reply, so no parent id is given.
            navigateToReply(reviewId, ReviewReplyType.EDIT, null, reply, socialLink?.networkCode)
        }
    }

    /**
     * The back arrow logs the click, then pops the back stack. clearAction leaves this screen with
     * no toolbar action.
     */
    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.reviews))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) {
            logAction("onNavigationClick")
            findNavController().navigateUp()
        }
        toolbarViewModel.clearAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewDetailsBinding.inflate(inflater, container, false)

        requireBinding.swipeRefreshLayout.apply {
            setOnRefreshListener { reloadData() }
        }

        // The spinner mirrors the view model's loading state rather than only tracking pulls.
        viewModel.loading.observe(viewLifecycleOwner) {
            requireBinding.swipeRefreshLayout.isRefreshing = it
        }

        viewModel.postResponse.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Cleared before navigating, so a value redelivered to a new observer does not open
            // the post screen a second time. The null check above skips that cleared state.
            viewModel.clearPostResponse()
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
                .get(PostEntryViewModel::class.java)
                .init(PostEntryType.REVIEW, it)
            findNavController().navigate(R.id.global_action_goto_post_entry)
        }

        // Runs for every review emission, so each update rebuilds the views and adapters from
        // scratch.
        viewModel.review.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Null when the review has no social link. Later branches treat that as not Facebook
            // and not commentable.
            val networkCode = it.socialLink?.networkCode

            // Try to determine a good "from" name
            val from =
                if (it.reviewerName.isNullOrEmpty() && it.providerName.isNullOrEmpty()) {
                    // Name rules, with reviewer "R" and provider "P": neither name gives the
                    // unknown label. "R" alone, or "R" with a social link, gives "R". "P" alone
                    // gives "P". Both names with no social link give "R, P".
                    getString(R.string.reviews_unknown)
                } else if (!it.reviewerName.isNullOrEmpty() && (it.providerName.isNullOrEmpty() || it.socialLink != null)) {
                    it.reviewerName
                } else if (it.reviewerName.isNullOrEmpty()) {
                    it.providerName
                } else {
                    "${it.reviewerName}, ${it.providerName}"
                }

            // Things that should be set regardless
            requireBinding.reviewDetailsTitle.text = from
            // A date of 0 means there is no date, and the date row is hidden.
            if (it.reviewDate != 0L) {
                requireBinding.reviewDetailsDate.text = viewModel.formatDate(it.reviewDate)
                requireBinding.reviewDetailsDate.visibility = View.VISIBLE
            }
            else requireBinding.reviewDetailsDate.visibility = View.GONE
            val avatarUrl = it.reviewerAvatarUrl
            // Without a URL nothing is loaded, so the avatar view keeps its current image.
            if (!avatarUrl.isNullOrEmpty()) {
                Glide.with(requireContext())
                    .load(avatarUrl)
                    .placeholder(R.drawable.ic_account)
                    .circleCrop()
                    .into(requireBinding.reviewDetailsAvatar)
            }

            // If there are scores, show the scores section
            if (it.scores.isNullOrEmpty()) {
                requireBinding.reviewDetailsScoreContainer.visibility = View.GONE
            } else {
                requireBinding.reviewDetailsScoreContainer.visibility = View.VISIBLE
                // Facebook reviews show only a recommend or don't-recommend line built from the
                // first score, while other networks list every score.
                if (networkCode?.isFacebook == true) {
                    // A score of 5 or more counts as recommended, so 5.0 recommends and 4.9 does
                    // not. A null first score draws nothing here, although the score container is
                    // still shown.
                    it.scores?.firstOrNull()?.score?.let { recScore ->
                        val recommended = recScore >= 5f

                        // Set the correct icon
                        val icon = resources.getDrawable(
                            if (recommended) R.drawable.ic_fb_recommend
                            else R.drawable.ic_fb_dont_recommend,
                            null
                        )

                        var score = getString(
                            if (recommended) R.string.facebook_recommends
                            else R.string.facebook_doesnt_recommend
                        )

                        // The company name is wrapped in bold tags, which htmlToSpanned turns into
                        // bold styling.
                        score += " <b>${it.companyName}</b>"

                        requireBinding.reviewDetailsFacebookRecommendation.also { view ->
                            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                icon,
                                null,
                                null,
                                null
                            )
                            view.text = htmlToSpanned(score)
                            view.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // The adapter receives no listener and is rebuilt on each review update.
                    val adapter = ReviewScoreAdapter(requireContext(), null)
                    adapter.setItems(it.scores)
                    requireBinding.reviewDetailsScoreList.apply {
                        layoutManager =
                            LinearLayoutManager(
                                requireContext()
                            )
                        this.adapter = adapter
                        visibility = View.VISIBLE
                    }
                }
                // scores is non-null here because this is the non-empty branch. With one score,
                // the review is submitted directly, and postResponse then opens the post screen.
                // With two or more, the review is loaded into the activity-scoped
                // ReviewEntryViewModel and the review-entry screen opens.
                requireBinding.reviewDetailsPostButton.setOnClickListener { _ ->
                    if (it.scores!!.size < 2) viewModel.submitReview(it, it.scores!!.first())
                    else {
                        ViewModelProvider(
                            requireActivity(),
                            defaultViewModelProviderFactory
                        )
                            .get(ReviewEntryViewModel::class.java)
                            .loadReview(it)
                        findNavController().navigate(R.id.action_review_details_to_review_entry)
                    }
                }
            }

            // A null or 0 link id hides both the respond button and the provider logo.
            if (it.linkId == null || it.linkId == 0L) {
                requireBinding.reviewDetailsRespondButton.visibility = View.GONE
                requireBinding.reviewDetailsProviderLogo.visibility = View.GONE
            }
            else {
                // Only Facebook and Google My Business reviews get an in-app reply. Others open
                // the reviewer's profile URL in a chooser instead.
                val isCommentable =
                    networkCode != null && (
                        networkCode.isFacebook || networkCode.isGoogleMyBusiness
                    )
                requireBinding.reviewDetailsRespondButton.setOnClickListener { _ ->
                    if (isCommentable) {
                        // A disconnected account gets the reconnect dialog instead of the reply
                        // screen. A null link skips this check.
                        if (it.socialLink != null && !it.socialLink!!.isConnectedAccount) {
                            showReconnectDialog()
                        } else {
                            navigateToReply(
                                it.reviewId,
                                ReviewReplyType.NEW,
                                null,
                                null,
                                networkCode ?: SocialLinkCode.OT
                            )
                        }
                    } else IntentUtils.openUrlChooser(requireContext(), it.reviewerProfileUrl)
                }

                requireBinding.reviewDetailsRespondButton.visibility = View.VISIBLE

                // With no network code, the logo view is still made visible but nothing new is
                // loaded into it.
                if (networkCode != null) {
                    Glide.with(requireContext())
                        .load(
                            resources.getDrawable(networkCode.getSocialIcon(), null)
                        )
                        .circleCrop()
                        .into(requireBinding.reviewDetailsProviderLogo)
                }
                requireBinding.reviewDetailsProviderLogo.visibility = View.VISIBLE
            }

            // If there's a comment, show that section
            if (it.text.isNullOrEmpty()) {
                requireBinding.reviewDetailsComment.visibility = View.GONE
            } else {
                // The text is parsed as HTML, so tags in the review become styling.
                requireBinding.reviewDetailsComment.text = htmlToSpanned(it.text)
                requireBinding.reviewDetailsComment.visibility = View.VISIBLE
            }

            // If there are replies, show that list
            val replies = flattenReplies(it.replies)

            // This reads the respond button's visibility set in the link-id block, so it must stay
            // after that block.
            if (replies.isEmpty()) requireBinding.reviewDetailsMessageList.visibility =
                View.GONE
            else {
                // If there are already replies, swap the respond button for the replied indicator
                val noMoreRepliesAllowed =
                    networkCode != null && !networkCode.isFacebook &&
                        requireBinding.reviewDetailsRespondButton.visibility == View.VISIBLE
                // Non-Facebook networks allow one reply. When replies exist and the button was
                // shown, the button turns INVISIBLE (keeping its layout space) and the replied
                // indicator appears. Facebook keeps the button so more replies can be added.
                if (noMoreRepliesAllowed) {
                    requireBinding.reviewDetailsRespondButton.visibility = View.INVISIBLE
                    requireBinding.reviewDetailsRepliedButton.visibility = View.VISIBLE
                }
                // The fragment is passed as the listener, so taps in the list come back to
                // onReplyClicked and onParentReplyClicked.
                val repliesAdapter = ReviewRepliesAdapter(
                    requireContext(),
                    replies,
                    it.reviewId,
                    it.socialLink,
                    it.socialLink?.networkCode?.isZillow ?: false,
                    this
                )
                requireBinding.reviewDetailsMessageList.apply {
                    layoutManager =
                        LinearLayoutManager(
                            requireContext()
                        )
                    adapter = repliesAdapter
                }
                requireBinding.reviewDetailsMessageList.visibility = View.VISIBLE
            }

            // The container is revealed only after a non-null review has been bound.
            requireBinding.reviewDetailsContainer.visibility = View.VISIBLE
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the views are not retained after the view is destroyed. The
        // observers are tied to viewLifecycleOwner, so they stop along with the view.
        binding = null
    }

    /**
     * Starts a new reply under the given parent, without the connection check that onReplyClicked
     * makes.
     */
    override fun onParentReplyClicked(
        reviewId: Long,
        parentId: Long,
        socialAccount: SocialLink?
    ) {
        logAction("onReplyClick")
        navigateToReply(reviewId, ReviewReplyType.NEW, parentId, null, socialAccount?.networkCode)
    }
}
