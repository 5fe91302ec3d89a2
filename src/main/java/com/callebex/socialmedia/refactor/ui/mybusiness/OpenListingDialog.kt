/*
 * Asks for confirmation before a link is opened. The URL travels in the fragment arguments, the
 * open button hands it to the listener given to newInstance, and either button logs the click and
 * dismisses the dialog.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogOpenLinkBinding
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment

class OpenListingDialog : BaseAnalyticsFragment() {

	interface OpenListener {
		fun onOpen(linkUrl: String?)
	}

	companion object {

		private const val ARG_SOCIAL_LINK_URL = "com.callebex.socialmedia.ARG_SOCIAL_LINK_URL"

		private val TAG: String = OpenListingDialog::class.java.simpleName

		fun getTag(): String = TAG

		fun newInstance(clickListener: OpenListener, linkUrl: String): OpenListingDialog {
			val bundle = Bundle()
			bundle.putString(ARG_SOCIAL_LINK_URL, linkUrl)
			val fragment = OpenListingDialog()
			fragment.arguments = bundle
			// Set directly on the instance rather than stored in the bundle, so only this instance
			// holds it.
			fragment.listener = clickListener
			return fragment
		}
	}

	private var listener: OpenListener? = null
	private var _binding: DialogOpenLinkBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView, which clears it.
	 */
	private val binding get() = _binding!!
	private var linkUrl: String? = null

	private fun onOpenClick(view: View) {
		logScreenMessage("onOpenClick")
		// linkUrl is still null here if onViewCreated found no URL.
		listener?.onOpen(linkUrl)
		dismiss()
	}

	private fun onCancelClick(view: View) {
		logScreenMessage("onCancelClick")
		dismiss()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = DialogOpenLinkBinding.inflate(inflater, container, false)
		binding.openButton.setOnClickListener(::onOpenClick)
		binding.cancelButton.setOnClickListener(::onCancelClick)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val url = arguments?.getString(ARG_SOCIAL_LINK_URL)
		// A missing or empty URL closes the dialog at once, so linkUrl is set only to a non-empty
		// value.
		if (url.isNullOrEmpty())
			dismiss()
		else
			linkUrl = url
	}
}
