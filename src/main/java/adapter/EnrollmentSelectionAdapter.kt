/*
 * Lists social links with a checkbox each, for choosing the accounts a campaign is enrolled on.
 * setLinks stores the selected id set and then hands the links to setItems. Holders read
 * selectedLinkIds at bind time and never write to it. Taps leave only through the listener, so the
 * stored selection changes only when the owner calls setLinks again.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemSelectAccountsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.SocialLink
import util.ImageUrlBuilder

/**
 * Social links a campaign can be enrolled on, checked when their id is in the selected set. A tap
 * only reports the link; the new selection comes back through setLinks.
 */
class EnrollmentSelectionAdapter(context: Context, private val listener: EnrollmentSelectionListener) :
    ListAdapterBase<SocialLink, EnrollmentSelectionAdapter.LinkViewHolder>(context) {

    interface EnrollmentSelectionListener {
        fun onLinkSelected(link: SocialLink)
    }

    /**
     * Ids of the checked links, replaced as a whole by setLinks. It is empty until then, so every
     * row starts unchecked.
     */
    private var selectedLinkIds: Set<Long> = emptySet()

    fun setLinks(links: List<SocialLink>, linkIds: Set<Long>) {
        // Assigned before setItems, so any bind caused by the new items reads the matching
        // selection.
        selectedLinkIds = linkIds
        setItems(links)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        val binding = ItemSelectAccountsBinding.inflate(layoutInflater, parent, false)
        return LinkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    inner class LinkViewHolder(private val binding: ItemSelectAccountsBinding) :
        ItemViewHolder(binding.root) {

        fun bind(link: SocialLink) {
            binding.itemName.text = ImageUrlBuilder.getLinkName(binding.root.context, link)
            // The status text is not used in this list.
            binding.itemStatus.visibility = View.GONE
            binding.checkBox.isChecked = selectedLinkIds.contains(link.linkId)
            binding.platformLogo.visibility = View.VISIBLE
            binding.platformLogo.setImageResource(ImageUrlBuilder.getPlatformLogo(link))
            // A null or empty picture URL falls back to the ic_account drawable. Either image is
            // circle-cropped.
            Glide.with(binding.root.context)
                .load(link.profilePictureUrl.takeIf { !it.isNullOrEmpty() } ?: R.drawable.ic_account)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.avatar)
            // Row and checkbox report the same link. The checkbox needs its own listener because
            // it takes its own clicks. The checkbox toggles itself on click as a CompoundButton,
            // but the next bind shows whatever selectedLinkIds holds.
            binding.root.setOnClickListener { listener.onLinkSelected(link) }
            binding.checkBox.setOnClickListener { listener.onLinkSelected(link) }
        }
    }
}
