/*
 * Shows a flat list of social network header rows and error label rows built from SocialLinkItem.
 * getItemViewType picks the social type when an item has a code and the label type otherwise.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder by its
 * view type and passes on the code or the text.
 */
package sociallinks

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.ItemPostBulkValidationsSocialBinding
import app.ui.binding.PostBulkValidationsErrorBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.enums.SocialLinkCode

class SocialLinksAdapter(
    context: Context,
    items: List<SocialLinkItem>
) : ListAdapterBase<SocialLinkItem, ItemViewHolder>(context) {

    companion object {
        const val VIEW_TYPE_SOCIAL = 1
        const val VIEW_TYPE_LABEL = 2
    }

    init {
        setItems(items)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        when(viewHolder.itemViewType) {
            // The cast matches because onCreateViewHolder built this holder for the same view
            // type.
            VIEW_TYPE_SOCIAL -> (viewHolder as SocialLinkViewHolder).bind(item?.code)
            VIEW_TYPE_LABEL -> (viewHolder as LabelViewHolder).bindLabel(item?.text)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder = when(viewType) {
            VIEW_TYPE_SOCIAL -> {
                val binding = ItemPostBulkValidationsSocialBinding.inflate(layoutInflater, parent, false)
                SocialLinkViewHolder(binding)
            }
            else -> {
                // Any type other than VIEW_TYPE_SOCIAL, including an unknown one, gets a label
                // row.
                val binding = PostBulkValidationsErrorBinding.inflate(layoutInflater, parent, false)
                LabelViewHolder(binding)
            }
        }

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // An item with both a code and a text shows as a social row, and its text is not
        // displayed. A null item counts as a label.
        return when(getItem(position)?.code != null) {
            true -> VIEW_TYPE_SOCIAL
            else -> VIEW_TYPE_LABEL
        }
    }

    class SocialLinkViewHolder(
        private val binding: ItemPostBulkValidationsSocialBinding
    ) : ItemViewHolder(binding.root) {

        fun bind(code: SocialLinkCode?) {
            code?.let {
                binding.socialIcon.setImageResource(it.socialIcon)
                binding.socialName.text = it.getSocialTitle(binding.root.context)
            }
        }
    }

    class LabelViewHolder(
        private val binding: PostBulkValidationsErrorBinding
    ) : ItemViewHolder(binding.root) {

        fun bindLabel(text: String?) {
            // A null text leaves the view's current text in place.
            text?.let {
                binding.postBulkValidationsItemError.text = it
            }
        }
    }
}
