/*
 * Feeds a horizontal list of review images, optionally led by an add-photo tile. When
 * showAddButton is true, position 0 is the tile (view type 0) and each image sits one slot later.
 * getItemCount, getItemViewType and getImage all apply that same offset. Taps go to
 * ImageAdapterListener: add, select or delete. The selected id lives in the adapter and changes on
 * tap, followed by a full rebind that moves the highlight.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ReviewEntryImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.request.ExternalReviewImage

/**
 * Covers the full notifyDataSetChanged in onSelectClick, which redraws both the old and new
 * selection.
 */
@SuppressLint("NotifyDataSetChanged")
class ReviewImageAdapter(
    context: Context,
    items: List<ExternalReviewImage>,
    private var selectedImageId: Long,
    private var showAddButton: Boolean,
    private val listener: ImageAdapterListener,
    private var limitReached: Boolean
) :
    ListAdapterBase<ExternalReviewImage, ItemViewHolder>(context) {
    interface ImageAdapterListener {
        fun onAddPhotoClick()
        fun onItemClick(image: ExternalReviewImage)
        fun onDeleteClick(image: ExternalReviewImage)
    }

    init {
        // showAddButton is decided only here, at construction, from this initial list.
        this.setItems(items)

        // No add tile once 20 images exist or when limitReached is set
        if (items.size >= 20 || limitReached) {
            this.showAddButton = false
        }
    }

    // Positions are shifted by one when the add tile leads the list
    fun getImage(position: Int): ExternalReviewImage {
        // With the tile, position 3 maps to items[2]; without it, to items[3]. Position 0 with the
        // tile would give -1, so only ImageViewHolder rows call this.
        val adjustedPosition = if (showAddButton) position - 1 else position
        return items[adjustedPosition]!!
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (holder is AddPhotoViewHolder) {
            holder.bind()
        } else if (holder is ImageViewHolder) {
            holder.bind(this.getImage(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Both holder types inflate the same layout and differ only in which views bind shows.
        return if (viewType == 0) {
            AddPhotoViewHolder(
                ReviewEntryImageBinding.inflate(
                    this.layoutInflater, parent, false
                )
            )
        } else {
            ImageViewHolder(
                ReviewEntryImageBinding.inflate(
                    this.layoutInflater, parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // Example: 5 images with the tile give 6 rows; with 20 images init has already dropped the
        // tile, so 20 rows.
        return if (showAddButton) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (showAddButton && position == 0) 0 else 1
    }

    inner class AddPhotoViewHolder(private val binding: ReviewEntryImageBinding) :
        ItemViewHolder(binding.root) {

        private fun onAddClick(view: View) {
            listener.onAddPhotoClick()
        }

        fun bind() {
            this.binding.addImageTitle.visibility = View.VISIBLE
            this.binding.reviewImage.visibility = View.GONE
            this.binding.deleteImageButton.visibility = View.GONE
            this.binding.progressBar.visibility = View.GONE
            // The container takes the click because this tile hides the image view.
            this.binding.progressContainer.setOnClickListener(this::onAddClick)
        }
    }

    inner class ImageViewHolder(private val binding: ReviewEntryImageBinding) :
        ItemViewHolder(binding.root) {
        private fun onDeleteClick(image: ExternalReviewImage, view: View) {
            listener.onDeleteClick(image)
        }

        private fun onSelectClick(image: ExternalReviewImage, view: View) {
            // Stored before notifyDataSetChanged so every row rebinds against the new id, moving
            // the active background and, when limitReached, the delete button.
            selectedImageId = image.id
            listener.onItemClick(image)
            notifyDataSetChanged()
        }

        @SuppressLint("CheckResult")
        fun bind(image: ExternalReviewImage) {
            // Delete appears only when limitReached is true and never on the selected image, so
            // the current selection can't be deleted from this list.
            if (limitReached && image.id != selectedImageId) {
                this.binding.deleteImageButton.visibility = View.VISIBLE
                this.binding.deleteImageButton.setOnClickListener { view: View ->
                    this.onDeleteClick(
                        image,
                        view
                    )
                }
            } else {
                // Recycled holders need the explicit GONE, or a previous row's visible delete
                // button would carry over.
                this.binding.deleteImageButton.visibility = View.GONE
            }

            this.binding.addImageTitle.visibility = View.GONE

            val res =
                if (selectedImageId == image.id) com.callebex.socialmedia.R.drawable.reviews_logo_background_active else com.callebex.socialmedia.R.drawable.reviews_logo_background

            this.binding.progressContainer.setBackgroundResource(res)

            // Images with id 0 or below get no click handler and show only the progress bar, so
            // they can't be selected.
            if (image.id > 0) {
                this.binding.progressContainer.setOnClickListener { view: View ->
                    this.onSelectClick(
                        image,
                        view
                    )
                }
                this.binding.progressBar.visibility = View.VISIBLE
                this.binding.reviewImage.visibility = View.VISIBLE

                var url = image.url
                // A null url becomes empty, and an empty url skips loading, leaving the progress
                // bar visible.
                if (url == null) url = ""

                if (url.isNotEmpty()) {
                    val listener: RequestListener<Drawable?> =
                        object : RequestListener<Drawable?> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.progressBar.visibility = View.GONE
                                // Returning false lets Glide put the loaded drawable into
                                // reviewImage itself.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.reviewImage.setImageResource(com.callebex.socialmedia.R.drawable.personal_logo_placeholder)
                                binding.progressBar.visibility = View.GONE
                                // Returning true marks the failure as handled, so the placeholder
                                // set above stays in place of Glide's own error handling.
                                return true
                            }
                        }

                    Glide.with(binding.root.context)
                        .load(url).circleCrop().addListener(listener).into(binding.reviewImage)
                }
            } else {
                // Clears a select handler left from an earlier binding of this recycled holder.
                this.binding.progressContainer.setOnClickListener(null)
                this.binding.progressBar.visibility = View.VISIBLE
                this.binding.reviewImage.visibility = View.GONE
            }
        }
    }

    companion object
}
