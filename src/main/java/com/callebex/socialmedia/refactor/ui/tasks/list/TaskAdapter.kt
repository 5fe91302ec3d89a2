/*
 * Binds each Task row in a sectioned list: a header, an avatar and network icon taken from the
 * task's social link, a name, a due date and a new-messages marker. The host adds items and then
 * calls updateClosedIndex before notifying, because bind compares each position against the cached
 * index of the first closed task. Row clicks go back through OnItemClickListener.
 */
package com.callebex.socialmedia.refactor.ui.tasks.list

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.datetime.HoursFormatter
import app.ui.binding.ItemTasksBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Task

class TaskAdapter(context: Context, val clickListener: OnItemClickListener, val dateHelper: HoursFormatter) : ListAdapterBase<Task, TaskAdapter.TaskViewHolder>(context) {

    /**
     * Cached position of the first closed task; -1 means either that no task is closed or that the
     * position has not been computed yet.
     */
    private var closedIndex = -1

    interface OnItemClickListener {
        fun onItemClick(item: Task)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TaskViewHolder {
        val binding = ItemTasksBinding.inflate(getLayoutInflater(), viewGroup, false)
        return TaskItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, i: Int) {
        val item = getItem(i)
        item?.let {
            holder.bind(it, i)
        }
    }

    /**
     * Returns the cached index when it is set. Otherwise it scans from the top, skips null items,
     * and returns the first position whose task is closed, or -1 if there is none. For open, open,
     * closed, closed the result is 2.
     */
    private fun findClosedIndex(): Int {
        if (closedIndex >= 0) return closedIndex

        for (i in 0 until itemCount) {
            val task = getItem(i)
            if (task != null && task.isClose) {
                return i
            }
        }
        return -1
    }

    fun updateClosedIndex() {
        // Clearing first is required because findClosedIndex returns any non-negative cached value
        // without scanning, so a stale index would survive a change in the items.
        closedIndex = -1
        closedIndex = findClosedIndex()
    }

    abstract class TaskViewHolder(itemView: View) : ItemViewHolder(itemView) {
        abstract fun bind(item: Task, position: Int)
    }

    inner class TaskItemViewHolder(private val binding: ItemTasksBinding) : TaskViewHolder(binding.root) {

        /**
         * Position 0 always gets a header, titled open when its task is open or reopened and
         * completed otherwise. That covers a list whose first task is closed. Other positions get
         * the completed header only at closedIndex. All remaining rows hide the header, which also
         * clears headers left on recycled views.
         */
        override fun bind(item: Task, position: Int) {
            if (position == 0) {
                binding.header.headerContainer.visibility = View.VISIBLE
                val resId = if (item.isOpen || item.isReopened) {
                    R.string.tasks_open
                } else {
                    R.string.tasks_completed
                }
                binding.header.headerTitle.setText(resId)
            } else if (position == closedIndex) {
                binding.header.headerContainer.visibility = View.VISIBLE
                binding.header.headerTitle.setText(R.string.tasks_completed)
            } else {
                binding.header.headerContainer.visibility = View.GONE
            }

            binding.tasksClickArea.setOnClickListener { clickListener.onItemClick(item) }

            // A recycled view may still have a pending load from an earlier item, and clearing it
            // keeps that image from landing on this row.
            Glide.with(context).clear(binding.tasksSocialAvatar)
            binding.tasksSocialAvatar.setImageResource(R.drawable.ic_account)
            val socialLink = item.socialLink
            if (socialLink != null) {
                val code = socialLink.networkCode
                if (code != null) {
                    // Internet-scan and other codes get fixed icons before the URL is checked.
                    // Only the remaining networks with a non-empty picture URL load a
                    // circle-cropped image.
                    when {
                        SocialLinkCode.isInternetScan(code) -> binding.tasksSocialAvatar.setImageResource(R.drawable.ic_web_search)
                        SocialLinkCode.isOther(code) -> binding.tasksSocialAvatar.setImageResource(R.drawable.ic_globe_grey)
                        !TextUtils.isEmpty(socialLink.profilePictureUrl) -> {
                            val requestOptions = RequestOptions.circleCropTransform()
                            Glide.with(context)
                                .load(socialLink.profilePictureUrl)
                                .apply(requestOptions)
                                .into(binding.tasksSocialAvatar)
                        }
                        else -> binding.tasksSocialAvatar.setImageResource(R.drawable.ic_account)
                    }
                } else {
                    binding.tasksSocialAvatar.setImageResource(R.drawable.ic_account)
                }
            } else {
                binding.tasksSocialAvatar.setImageResource(R.drawable.ic_account)
            }

            // Manual links show the RSS icon only when rssLink is non-empty, and never show the
            // network icon. Non-manual links with a code show that code's icon. Every other case
            // hides both icons.
            if (socialLink != null && socialLink.isManual) {
                val rssLink = socialLink.rssLink
                binding.tasksRssIcon.visibility = if (TextUtils.isEmpty(rssLink)) View.INVISIBLE else View.VISIBLE
                binding.tasksSocialIcon.visibility = View.INVISIBLE
            } else if (socialLink != null) {
                val networkCode = socialLink.networkCode
                if (networkCode != null) {
                    binding.tasksSocialIcon.setImageResource(networkCode.getSocialIcon(socialLink))
                    binding.tasksRssIcon.visibility = View.INVISIBLE
                    binding.tasksSocialIcon.visibility = View.VISIBLE
                } else {
                    binding.tasksRssIcon.visibility = View.INVISIBLE
                    binding.tasksSocialIcon.visibility = View.INVISIBLE
                }
            } else {
                binding.tasksRssIcon.visibility = View.INVISIBLE
                binding.tasksSocialIcon.visibility = View.INVISIBLE
            }

            // A task without a social link is labelled with the web search string.
            val name = socialLink?.representableName ?: context.getString(R.string.tasks_web_search)
            binding.tasksItemName.text = name
            binding.tasksItemDueDate.text = context.getString(R.string.tasks_due_date_s, dateHelper.formatDate(item.dueDate))
            binding.tasksNewMessages.visibility = if (item.hasNewMessages) View.VISIBLE else View.GONE
        }
    }
}
