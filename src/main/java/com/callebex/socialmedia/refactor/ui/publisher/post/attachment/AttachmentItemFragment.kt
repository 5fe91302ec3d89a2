/*
 * Displays one entry of the AttachmentViewModel list, chosen by the index passed through
 * newInstance. Image entries are loaded with Glide. Video entries show a thumbnail and stream
 * through ExoPlayer. The index is read in onAttach, the view is built and playback started in
 * onCreateView, and play and pause follow onResume and onPause. The player is stopped with the
 * view in onDestroyView and released in onDestroy. playerActive guards every player call so image
 * pages never touch videoPlayer, and playbackPosition carries the position from a destroyed view
 * into the next startPlayback.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.binding.AttachmentFragmentBinding
import logging.Logger

class AttachmentItemFragment : BaseAttachmentVMFragment<AttachmentViewModel>(AttachmentViewModel::class.java) {

    private var _binding: AttachmentFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Null until onAttach reads the arguments.
     */
    private var attachmentIndex: Int? = null
    /**
     * Must be assigned before a video entry's view is created, because startPlayback reads it and
     * an unassigned lateinit throws.
     */
    lateinit var videoPlayer: ExoPlayer
    /**
     * Milliseconds into the video. It is saved when the view or player goes away and used for the
     * seek in the next startPlayback, so it is 0 on first display.
     */
    private var playbackPosition: Long = 0
    /**
     * Set by startPlayback and cleared only by releasePlayer. It stays true across onDestroyView
     * so that onDestroy still releases the player.
     */
    private var playerActive = false

    override fun setupToolbar() {}

    override fun reloadData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        // Throws IllegalArgumentException when the fragment was built without arguments. If the
        // bundle lacks the key, getInt returns 0 and the first entry is shown.
        require(args != null) {
            "Required INDEX argument is missing. Please use the createInstance function and " +
                    "include the ARG_ATTACHMENT_INDEX argument"
        }
        attachmentIndex = args.getInt(ARG_ATTACHMENT_INDEX)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AttachmentFragmentBinding.inflate(inflater, container, false)

        binding.attachmentClose.setOnClickListener(this::onBackClicked)
        // A local copy lets the null check smart-cast the mutable property.
        val index = attachmentIndex
        if (index != null) {
            viewModel.attachments.value?.let {
                // An index at or past the end, such as 2 for a one-item list, leaves the page
                // empty instead of throwing.
                if (it.size > index) {
                    val attachment = it[index]
                    if(attachment.isVideo){
                        // The thumbnail stays visible until the player listener reports the ready
                        // state and swaps in the video view.
                        Glide.with(requireContext())
                            .load(attachment.videoImageUrl)
                            .into(binding.attachmentImage)

                        Logger.log("URL to stream Attachment File: ${attachment.sourceUrl}")
                        startPlayback(attachment.sourceUrl)
                    } else {
                        Glide.with(requireContext())
                            .load(attachment.sourceUrl)
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Uses _binding because the Glide callback can arrive after
                                    // onDestroyView has cleared it. Returning false lets Glide go
                                    // on with its normal target handling.
                                    _binding?.attachmentProgress?.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    _binding?.attachmentProgress?.visibility = View.GONE
                                    return false
                                }
                            })
                            .into(binding.attachmentImage)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped but not released, and its position is kept, so a recreated view
        // resumes where this one left off.
        if (playerActive) {
            playbackPosition = videoPlayer.currentPosition
            videoPlayer.removeListener(playerListener)
            videoPlayer.stop()
            // Detaches the player from the PlayerView before the binding is dropped.
            binding.attachmentVideo.player = null
        }
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        if (playerActive) {
            videoPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers returning to the page. The first start is handled by setPlayWhenReady in
        // startPlayback.
        if (playerActive) {
            videoPlayer.play()
        }
    }

    override fun onDestroy() {
        if (playerActive) {
            releasePlayer()
        }
        super.onDestroy()
    }


    private fun startPlayback(url: String) {
        // Set first so that the lifecycle callbacks act on the player from now on.
        playerActive = true
        videoPlayer.also { exoPlayer ->
            binding.attachmentVideo.player = exoPlayer
            binding.attachmentVideo.setControllerAutoShow(false)
            // Controls stay hidden until tapped, then hide again after 3000 ms.
            binding.attachmentVideo.setControllerShowTimeoutMs(3000)

            val item = MediaItem.fromUri(url)
            exoPlayer.setMediaItem(item)
            exoPlayer.addListener(playerListener)
            // During onCreateView the fragment is normally not resumed yet, so playback then
            // begins through onResume.
            exoPlayer.setPlayWhenReady(isResumed)
            // Seeks within the first media item to the saved position.
            exoPlayer.seekTo(0, playbackPosition)
            exoPlayer.prepare()
        }
    }

    /**
     * Reads binding directly, which is safe to rely on only because the listener is removed in
     * onDestroyView before the binding is cleared.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // ready: hide the placeholders and show the video
                3 -> {
                    binding.attachmentProgress.visibility = View.GONE
                    binding.attachmentVideoPlay.visibility = View.GONE
                    binding.attachmentImage.visibility = View.GONE
                    binding.attachmentVideo.visibility = View.VISIBLE
                }

                // ended
                4 -> {
                    // Brings the controls back at the end so a replay can be started.
                    binding.attachmentVideo.showController()
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun releasePlayer() {
        videoPlayer.also { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            exoPlayer.removeListener(playerListener)
            exoPlayer.release()
        }
        // Later lifecycle callbacks then skip the player.
        playerActive = false
    }

    companion object Factory {
        const val ARG_ATTACHMENT_INDEX: String = "ARG_ATTACHMENT_INDEX"

        /**
         * Builds a page for the attachment at the given index. This is the only way to get the
         * argument that onAttach requires.
         */
        fun newInstance(index: Int): AttachmentItemFragment {
            val fragment = AttachmentItemFragment()
            val args = Bundle().apply {
                putInt(ARG_ATTACHMENT_INDEX, index)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
