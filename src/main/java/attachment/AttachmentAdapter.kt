/*
 * Shows video thumbnails as square cells, one per AttachmentItem, and reports taps on them. Items,
 * cell size and selected id are fixed when the adapter is built. onCreateViewHolder inflates a
 * thumbnail binding, and onBindViewHolder passes each non-null item to the holder's bind. bind
 * marks the selected item, sets or clears the click listener and loads the image with Glide.
 */
package attachment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemAttachmentVideoThumbnailBinding
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase

class AttachmentAdapter(
    context: Context,
    items: List<AttachmentItem>,
    private val imageSize: Int,
    private val selectedId: Long,
    private val listener: ThumbnailSelectionListener
) : ListAdapterBase<AttachmentItem, AttachmentAdapter.AttachmentViewHolder>(context) {

    init {
        setItems(items)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ItemAttachmentVideoThumbnailBinding.inflate(
            layoutInflater,
            parent,
            false
        )

        return AttachmentViewHolder(binding)
    }

    inner class AttachmentViewHolder(
        private val binding: ItemAttachmentVideoThumbnailBinding
    ) : ItemViewHolder(binding.root) {

        fun bind(item: AttachmentItem) {
            // selectedId never changes for the adapter's life, so the selected cell always shows
            // its check mark and is the only cell that ignores taps.
            if (item.id == selectedId) {
                binding.actionSelect.visibility = View.VISIBLE
                // A recycled holder may still carry the listener of another item
                binding.videoThumbnail.setOnClickListener(null)
            } else {
                binding.actionSelect.visibility = View.GONE
                binding.videoThumbnail.setOnClickListener {
                    listener.onThumbnailSelected(item.id)
                }
            }

            // Both sides come from imageSize, which makes each cell square.
            binding.container.layoutParams.height = imageSize
            binding.container.layoutParams.width = imageSize

            Glide.with(context)
                .load(item.videoThumbnailImageUrl)
                .placeholder(R.drawable.attachment_image)
                .into(binding.videoThumbnail)
        }
    }
}
