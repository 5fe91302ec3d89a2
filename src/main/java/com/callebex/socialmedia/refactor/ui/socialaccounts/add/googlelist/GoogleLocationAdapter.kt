/*
 * Lists Google locations with a check mark per row. Locations that are already connected show
 * checked and ignore taps, while the rest can be toggled by the user. updateItems stores both id
 * lists from the fragment before setItems, and bind reads them to choose the click handler and the
 * mark. Each tap edits selectedIds and reports it through the listener. clearRow blanks a row when
 * there is no location or no name, so a recycled view shows nothing stale.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add.googlelist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.locations.googlelocation.GoogleLocation
import app.ui.binding.GoogleLocationItemBinding

class GoogleLocationAdapter(context: Context, private val listener: GoogleLocationListener) :
    ListAdapterBase<GoogleLocationItem, ItemViewHolder>(context) {

    /**
     * Ids whose rows are locked as checked.
     */
    private var alreadyConnected: List<String> = listOf()
    /**
     * Ids the user has ticked; it starts from alreadySelected on each update.
     */
    private var selectedIds: MutableSet<String> = mutableSetOf()

    fun updateItems(listOfItems: List<GoogleLocationItem>, alreadyConnected: List<String>, alreadySelected: List<String>){
        this.alreadyConnected = alreadyConnected
        selectedIds = alreadySelected
            .toMutableSet()
        super.setItems(listOfItems)
    }

    /**
     * Resets every field that bind may set, including removing the click listener, so a blank row
     * cannot toggle anything.
     */
    private fun clearRow(binding: GoogleLocationItemBinding) {
        binding.root.setOnClickListener(null)
        binding.itemName.text = ""
        binding.itemPlaceInfo.visibility = View.GONE
        binding.itemPhone.visibility = View.GONE
        binding.itemCheckBox.visibility = View.INVISIBLE
    }


    inner class LocationViewHolder(private val binding: GoogleLocationItemBinding) :
        ItemViewHolder(binding.root) {

        /**
         * add fails only when the id is present, so the else branch removes it. The mark becomes
         * visible on the first tap and hides on the second.
         */
        private fun onLocationClicked(locationId: String, view: View) {
            if (selectedIds.add(locationId)) {
                binding.itemCheckBox.visibility = View.VISIBLE
            } else {
                binding.itemCheckBox.visibility = View.INVISIBLE
                selectedIds.remove(locationId)
            }

            listener.onSelectionChanged(selectedIds)
        }



        fun bind(location: GoogleLocation) {

            // The location name serves as its id; a location without one shows an empty row.
            val locationId = location.name ?: return clearRow(binding)


            // Already connected locations cannot be toggled
            if (locationId !in alreadyConnected) {
                binding.root.setOnClickListener { v: View ->
                    onLocationClicked(locationId, v)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
            binding.itemName.text = location.title
            // Uses the name of the first place in the service area. It is empty when any step is
            // null or the list is empty.
            val locationInfo = location.serviceArea?.places?.placeInfos?.firstOrNull()?.name ?: ""

            if (locationInfo.isNotEmpty()) {
                binding.itemPlaceInfo.setText(locationInfo)
                binding.itemPlaceInfo.visibility = View.VISIBLE
            } else {
                binding.itemPlaceInfo.visibility = View.GONE
            }

            val phone = location.phoneNumbers?.primaryPhone ?: ""

            if (phone.isNotEmpty()) {
                binding.itemPhone.setText(phone)
                binding.itemPhone.visibility = View.VISIBLE
            } else {
                binding.itemPhone.visibility = View.GONE
            }

            // Connected ids count as checked even if they are absent from selectedIds. For
            // example, with alreadyConnected = [a] and selected = [b], rows a and b both show the
            // mark, but only b reacts to taps.
            if (locationId in alreadyConnected || locationId in selectedIds) {
                binding.itemCheckBox.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so the row does not shift
                // when it is toggled.
                binding.itemCheckBox.visibility = View.INVISIBLE
            }

        }

    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {

        val location = items[position]!!

        when(viewHolder){
            is LocationViewHolder -> {
                if (location.location == null)
                    // An item without a location gets a blank row by binding to the holder's
                    // existing view.
                    return clearRow(GoogleLocationItemBinding.bind(viewHolder.itemView))

                viewHolder.bind(location.location)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Every row uses the same layout, so viewType is not consulted.
        return LocationViewHolder(GoogleLocationItemBinding.inflate(layoutInflater, parent, false))
    }


    interface GoogleLocationListener {
        fun onSelectionChanged(selectedIds: Set<String>)
    }


}
