/*
 * Recycler adapter that shows a header row, one row per location item, then an add-location row.
 * Position 0 is the header, positions 1 to items.size map to items[position - 1], and position
 * items.size + 1 is the add-location row. getItemViewType picks the row kind from the position,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills account and
 * add-location rows. Both kinds of clicks go to the LocationClickListener given at construction.
 */
package app.locations.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ConnectBusinessBinding
import app.ui.binding.HeaderItemBinding
import app.ui.binding.ItemAccountBinding
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase

class LocationListAdapter(
    context: Context,
    private val onClickListener: LocationClickListener,
) : ListAdapterBase<LocationItem, ItemViewHolder>(context) {

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
  ): ItemViewHolder {
    return when (viewType) {
      VIEW_TYPE_HEADER -> {
        val binding = HeaderItemBinding.inflate(layoutInflater, parent, false)
        HeaderViewHolder(binding)
      }
      VIEW_TYPE_ACCOUNT -> {
        val binding = ItemAccountBinding.inflate(layoutInflater, parent, false)
        LocationViewHolder(binding)
      }
      VIEW_TYPE_ADD_LOCATION -> {
        val binding = ConnectBusinessBinding.inflate(layoutInflater, parent, false)
        AddLocationViewHolder(binding)
      }
      else -> throw IllegalArgumentException("Not supported viewType: $viewType")
    }
  }

  override fun getItemCount(): Int {
    // With items the count is items.size + 1, so the add-location position falls past the end and
    // is not shown: for 3 items there are 4 positions, the header at 0 and accounts at 1 to 3.
    // With no items the count is 2, and position 1 equals items.size + 1, so the only rows are the
    // header and the add-location row.
    return if (items.isNotEmpty()) {
      items.size + 1
    } else {
      items.size + 2
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The header check comes first, so position 0 is never read as an account row.
    if (position == 0) {
      return VIEW_TYPE_HEADER
    } else if (position == items.size + 1) {
      return VIEW_TYPE_ADD_LOCATION
    } else {
      return VIEW_TYPE_ACCOUNT
    }
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    if (holder is LocationViewHolder) {
      // Subtracts one to skip the header row at position 0.
      val item = items[position - 1]!!
      holder.bind(item, onClickListener)
    } else if (holder is AddLocationViewHolder) {
      holder.bind(onClickListener)
    }
  }

  inner class LocationViewHolder(private val binding: ItemAccountBinding) :
      ItemViewHolder(binding.root) {
    fun bind(item: LocationItem, onClickListener: LocationClickListener) {
      val avatar = item.getAvatar()
      if (avatar != null) {
        val requestOptions = Glide.with(binding.root.context).load(avatar).placeholder(R.drawable.ic_account)
        requestOptions.circleCrop().into(binding.avatar)
      } else {
        // Clears any pending Glide load so a recycled view does not later get the previous item's
        // avatar; the default icon is then set directly.
        Glide.with(binding.root.context).clear(binding.avatar)
        binding.avatar.setImageResource(R.drawable.ic_account)
      }

      binding.accountName.text = item.getLocationName()
      // Visibility is set in both branches because holders are recycled and would otherwise keep
      // the previous row's state.
      if (item.address.isNullOrEmpty()) {
        binding.accountLocation.visibility = View.GONE
      } else {
        binding.accountLocation.visibility = View.VISIBLE
        binding.accountLocation.text = item.address
      }
      Glide.with(binding.root.context)
          .load(R.drawable.social_google_my_business)
          .circleCrop()
          .into(binding.providerLogo)
      binding.profileLayout.setOnClickListener {
        onClickListener.onLocationClick(item)
      }
    }
  }

  inner class AddLocationViewHolder(private val binding: ConnectBusinessBinding) :
      ItemViewHolder(binding.root) {
    fun bind(onClickListener: LocationClickListener) {
      binding.connectGoogleMyBusinessButton.setOnClickListener {
        onClickListener.onAddLocationClick()
      }
    }
  }

  class HeaderViewHolder(
      binding: HeaderItemBinding,
  ) : ItemViewHolder(binding.root)

  /**
   * These values link getItemViewType to the bindings chosen in onCreateViewHolder.
   */
  companion object Factory {
    const val VIEW_TYPE_HEADER = 0
    const val VIEW_TYPE_ACCOUNT = 1
    const val VIEW_TYPE_ADD_LOCATION = 2
  }

  interface LocationClickListener {
    fun onLocationClick(item: LocationItem)
    fun onAddLocationClick()
  }
}
