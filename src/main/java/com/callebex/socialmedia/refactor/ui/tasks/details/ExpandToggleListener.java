/*
 * Click listener that stores one task's id, its adapter and its row views at construction. On each
 * click it forwards these, together with the clicked view, to the static
 * TaskDetailsAdapter.toggleDetails, which holds all of the toggle logic.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.blogc.android.views.ExpandableTextView;

public final class ExpandToggleListener implements View.OnClickListener {

	public final TaskDetailsAdapter host;
	public final long taskId;
	public final LinearLayout container;
	public final ExpandableTextView description;
	public final ImageView arrow;

	public ExpandToggleListener(TaskDetailsAdapter host, long taskId, LinearLayout container,
								ExpandableTextView description, ImageView arrow) {
		this.host = host;
		this.taskId = taskId;
		this.container = container;
		this.description = description;
		this.arrow = arrow;
	}

	@Override
	public final void onClick(View view) {
		// The host adapter is passed explicitly because toggleDetails is static.
		TaskDetailsAdapter.toggleDetails(host, taskId, container, description, arrow, view);
	}
}
