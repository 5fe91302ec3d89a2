/*
 * Hosts the message thread for one review: it inflates the view, wires up the list, input field,
 * send button and swipe-to-refresh, and renders LiveData from MessageDetailsViewModel. The loading
 * state toggles the refresh spinner and the send button. Each MessageListState either appends a
 * just-sent message or replaces the whole list. The binding lives only between onCreateView and
 * onDestroyView, while the adapter lasts as long as the fragment instance.
 */
package com.callebex.socialmedia.refactor.ui.messages.details

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentMessageDetailsBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.datetime.HoursFormatter
import javax.inject.Inject

class MessageDetailsFragment :
        MessageDetailsFragmentBase<MessageDetailsViewModel>(MessageDetailsViewModel::class.java) {

	@Inject
	lateinit var dateHelper: HoursFormatter

	private var binding: FragmentMessageDetailsBinding? = null
	/**
	 * Throws when used before onCreateView or after onDestroyView.
	 */
	private val requireBinding: FragmentMessageDetailsBinding
		get() = binding!!

	/**
	 * Needs dateHelper injected before first access, which happens in onCreateView; the adapter
	 * then outlives individual views of this fragment.
	 */
	private val adapter by lazy {
		MessageDetailsAdapter(requireContext(), dateHelper)
	}

	override fun reloadData() {
		viewModel.refresh()
	}

	private fun onRefreshRequested() {
		reloadData()
	}

	private fun onSendClicked() {
		viewModel.sendMessage(requireBinding.messageInput.text.toString())
	}

	private fun onRefreshingChanged(refreshing: Boolean) {
		requireBinding.swipeRefresh.isRefreshing = refreshing
		// Sending is blocked while a load or a send is in progress.
		requireBinding.sendButton.isEnabled = !refreshing
	}

	private fun onMessageDetailsChanged(state: MessageListState?) {
		// A null state, published when the view model resets, leaves the current list as it is.
		if (state == null) return

		// A sent message is appended to the adapter on its own instead of rebinding the full list,
		// and the input is cleared only once the send has completed.
		state.pendingMessage?.let { message ->
			requireBinding.messageInput.setText("")
			requireBinding.messagesList.visibility = View.VISIBLE
			requireBinding.emptyText.visibility = View.GONE
			adapter.addItems(listOf(message))
		} ?: run {
			if (state.messages.isEmpty()) {
				requireBinding.messagesList.visibility = View.GONE
				requireBinding.emptyText.visibility = View.VISIBLE
				// Returns before the scroll below, so an empty thread never scrolls.
				return
			}

			requireBinding.messagesList.visibility = View.VISIBLE
			requireBinding.emptyText.visibility = View.GONE

			adapter.setMessages(state)
		}

		// In the pending case state.messages already includes the sent message, so this last index
		// is the new row.
		requireBinding.messagesList.scrollToPosition(state.messages.size - 1)
	}

	override fun setupToolbar() {
		toolbarViewModel().apply {
			setTitle(getString(R.string.audit_id_d, viewModel.reviewId))
			setNavigation(ToolBarConstants.Navigation.BACK) { onBackClicked() }
			clearAction()
		}
	}

	private fun onBackClicked() {
		trackEvent("onNavigationClick")
		findNavController().navigateUp()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentMessageDetailsBinding.inflate(inflater, container, false)

		val linearLayoutManager = LinearLayoutManager(requireContext())
		// Anchors content at the bottom so that a short thread sits next to the input.
		linearLayoutManager.stackFromEnd = true
		requireBinding.messagesList.layoutManager = linearLayoutManager
		requireBinding.messagesList.adapter = adapter

		requireBinding.swipeRefresh.setOnRefreshListener { onRefreshRequested() }

		requireBinding.messageInput.addTextChangedListener(object : TextWatcher {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Uses the hint colour while the field is empty and the accent colour once it has
				// text.
				val color = if (s.isNullOrEmpty()) R.color.chat_hint else R.color.accent
				requireBinding.sendButton.setTextColor(requireContext().getColor(color))
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun afterTextChanged(s: Editable?) {}
		})
		requireBinding.sendButton.setOnClickListener { onSendClicked() }

		viewModel.loading.observe(viewLifecycleOwner) { onRefreshingChanged(it) }
		viewModel.messages.observe(viewLifecycleOwner) { onMessageDetailsChanged(it) }

		return requireBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The adapter belongs to the fragment rather than the view, so it is detached before the
		// binding is dropped.
		requireBinding.messagesList.adapter = null
		binding = null
	}
}
