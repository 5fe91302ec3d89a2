/*
 * Pages TemplateTpo items into a mixed list of folder rows and template rows. getItemViewType maps
 * folders to type 1 and everything else, including null paging placeholders, to type 2.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds it once a real item is
 * loaded. Folder taps report the id and name to TemplateListener, and template taps report the id.
 * Template rows also load a preview image through Glide, using a URL built from nmlsId.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ItemTemplateBinding
import app.ui.binding.TemplateFolderItemBinding
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.TemplateTpo

class TemplateListAdapter(
    context: Context,
    private val nmlsId: String,
    private val listener: TemplateListener
) : PagingDataAdapter<TemplateTpo, ItemViewHolder>(DIFF_CALLBACK) {

    interface TemplateListener {
        fun onFolderSelected(folderId: Long, folderName: String)
        fun onTemplateSelected(templateId: Long)
    }

    private val inflater = LayoutInflater.from(context)

    /**
     * Private, but the inner view holders call it through the adapter reference they are passed.
     */
    private fun getListener(): TemplateListener {
        return listener
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<TemplateTpo>() {
                override fun areItemsTheSame(
                    oldItem: TemplateTpo,
                    newItem: TemplateTpo
                ): Boolean {
                    // Item identity is the id alone: a row with the same id is treated as the same
                    // row and is updated in place.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: TemplateTpo,
                    newItem: TemplateTpo
                ): Boolean {
                    // Only these fields are compared. A change in any other TemplateTpo field does
                    // not cause the row to be rebound.
                    return oldItem.id == newItem.id &&
                        oldItem.isFolder == newItem.isFolder &&
                        oldItem.folderName == newItem.folderName &&
                        oldItem.templateCount == newItem.templateCount &&
                        oldItem.name == newItem.name &&
                        oldItem.text == newItem.text &&
                        oldItem.previewAttachmentId == newItem.previewAttachmentId &&
                        oldItem.isVideoThumbnail == newItem.isVideoThumbnail
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Type 1 is a folder. Any other type gets a template row, which matches getItemViewType
        // only ever returning 1 or 2.
        return if (viewType == 1) {
            val binding = TemplateFolderItemBinding.inflate(inflater, parent, false)
            FolderViewHolder(binding)
        } else {
            val binding = ItemTemplateBinding.inflate(inflater, parent, false)
            TemplateViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        // A null item is a page placeholder that is not loaded yet. The holder is left untouched
        // until the real item arrives and the row is rebound.
        val item = getItem(position) ?: return

        if (viewHolder.itemViewType == 1) (viewHolder as FolderViewHolder).bind(item)
        else if (viewHolder.itemViewType == 2) (viewHolder as TemplateViewHolder).bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item: TemplateTpo? = getItem(position)
        // A null item gives false here and so becomes type 2. Placeholders are therefore created
        // as template rows.
        return if (item?.isFolder == true) 1 else 2
    }

    inner class FolderViewHolder(private val binding: TemplateFolderItemBinding) : ItemViewHolder(binding.root) {

        fun bind(folder: TemplateTpo) {
            binding.folderTitle.text = folder.folderName
            binding.templatesCount.text = folder.templateCount.toString()

            // The listener is reset on every bind, so a recycled folder row reports the folder it
            // currently shows.
            binding.folderContainer.setOnClickListener { v -> onFolderClick(this@TemplateListAdapter, folder, v) }
        }

        private fun onFolderClick(adapter: TemplateListAdapter, item: TemplateTpo, v: View) {
            adapter.getListener().onFolderSelected(item.id, item.folderName)
        }
    }

    inner class TemplateViewHolder(private val binding: ItemTemplateBinding) : ItemViewHolder(binding.root) {

        fun bind(template: TemplateTpo) {
            binding.templateLayout.setOnClickListener { v -> onTemplateClick(this@TemplateListAdapter, template, v) }

            // A preview exists only for a positive attachment id. For example, an id of 0 hides
            // both the image and the play icon. Both branches set both views, so a recycled row
            // never keeps the previous item's image state.
            if (template.previewAttachmentId > 0) {
                val thumbnailUrl = Attachment.Companion.getTemplatePreviewImageUrl(nmlsId, template.id, template.previewAttachmentId)
                binding.templateImage.visibility = View.VISIBLE
                // The placeholder drawable is shown while the image is loading.
                Glide.with(binding.root.context).load(thumbnailUrl)
                    .placeholder(R.drawable.ic_image)
                    .into(binding.templateImage)
                // The play icon appears only when there is a preview and it is marked as a video
                // thumbnail.
                binding.templatesTemplatePlayIcon.visibility = if (template.isVideoThumbnail) View.VISIBLE else View.GONE
            } else {
                binding.templateImage.visibility = View.GONE
                binding.templatesTemplatePlayIcon.visibility = View.GONE
            }

            binding.templatesTemplateTitle.text = template.name
            // A null text becomes an empty string. Either way the check below hides the preview
            // label, so a template with no text takes no space in the row.
            val text = if (template.text == null) "" else template.text
            binding.templatesTemplatePreview.let { label ->
                if (text.isNullOrEmpty()) {
                    label.visibility = View.GONE
                } else {
                    label.visibility = View.VISIBLE
                    label.text = text
                }
            }
        }

        private fun onTemplateClick(adapter: TemplateListAdapter, item: TemplateTpo, v: View) {
            adapter.getListener().onTemplateSelected(item.id)
        }
    }
}
