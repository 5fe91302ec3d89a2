/*
 * Open base view holder that ListAdapterBase requires as its holder type.
 */
package com.callebex.socialmedia.refactor.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
