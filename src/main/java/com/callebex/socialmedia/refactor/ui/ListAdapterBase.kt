/*
 * RecyclerView adapter base that keeps its items in a read-only list. Each change replaces that
 * list with a new copy and sends the matching change notification.
 */
package com.callebex.socialmedia.refactor.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapterBase<T, H : ItemViewHolder>(@JvmField protected val context: Context) :
    RecyclerView.Adapter<H>() {

    @JvmField
    protected val inflater = LayoutInflater.from(context)

    /**
     * The name Kotlin subclasses read the inflater by.
     */
    @JvmField
    protected val layoutInflater: LayoutInflater = inflater
    protected var items = listOf<T?>()
        private set

    fun setItems(newItems: List<T?>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<T?>) {
        // Empty input sends no notification. For example, 3 existing items plus 2 new ones gives
        // notifyItemRangeInserted(3, 2).
        if (newItems.isNotEmpty()) {
            val previousCount = this.items.size
            this.items = this.items.toMutableList().apply { addAll(newItems) }
            notifyItemRangeInserted(previousCount, newItems.size)
        }
    }

    /**
     * index must be in 0..items.size, or add throws IndexOutOfBoundsException.
     */
    fun addItemAt(index: Int, item: T) {
        this.items = this.items.toMutableList().apply { add(index, item) }
        notifyItemInserted(index)
    }

    /**
     * index must be below items.size.
     */
    fun setItemAt(index: Int, item: T) {
        this.items = this.items.toMutableList().apply { set(index, item) }
        notifyItemChanged(index)
    }

    /**
     * Positions at or past the end return null instead of throwing.
     */
    open fun getItem(position: Int): T? =
        if (position < items.size) {
            items[position]
        } else null

    override fun getItemCount(): Int = items.size

    protected fun getContext(): Context = context
    protected fun getLayoutInflater(): LayoutInflater = inflater

}
