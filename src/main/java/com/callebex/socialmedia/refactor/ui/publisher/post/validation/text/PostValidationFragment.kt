/*
 * Previews the text of a post being written before it is accepted. The text comes from
 * PostEntryViewModel.textValidationLive and is merged into an HTML asset template. It is shown in
 * a WebView whose ProgressWebViewClient hides the loading indicator once the page finishes. Edit
 * clears the link preview and goes back; continue marks the text validated and goes back; both use
 * navigateUp.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.validation.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import app.ui.binding.PostContentValidationBinding
import app.utils.text.AppUtils

class PostValidationFragment : PostValidationBaseFragment<PostEntryViewModel>(PostEntryViewModel::class.java) {

    private var binding: PostContentValidationBinding? = null

    override fun reloadData() {
    }

    override fun setupToolbar() {
        toolbarViewModel.setVisibility(4)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = PostContentValidationBinding.inflate(
            inflater, container, false
        ).also {
            it.message.webViewClient = ProgressWebViewClient(
                it.loading
            )
        }

        // With no current value nothing is loaded, so the loading indicator stays visible.
        viewModel.textValidationLive.value?.let { content ->
            val text = content.getPostContent()
            try {
                val template = AppUtils.readAssetText(requireContext(), "filter.html")
                // Every {{TEXT}} placeholder is replaced; for example, a template <p>{{TEXT}}</p>
                // with the text Hi gives <p>Hi</p>.
                val htmlContent = template.replace("{{TEXT}}", text)
                getBinding().message.loadDataWithBaseURL(
                    null, htmlContent,
                    "text/html", "utf-8", null
                )
            } catch (e: Exception) {
                // Any failure while reading the asset or loading it falls back to the raw text,
                // rendered as HTML without the template.
                getBinding().message.loadDataWithBaseURL(
                    null, text,
                    "text/html", "utf-8", null
                )
            }
        }

        getBinding().editButton.setOnClickListener { view ->
            viewModel.clearLinkPreview()
            findNavController().navigateUp()
        }

        getBinding().continueButton.setOnClickListener { view ->
            viewModel.markTextValidated()
            findNavController().navigateUp()
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun getBinding(): PostContentValidationBinding = binding!!

    override fun onPause() {
        super.onPause()
        toolbarViewModel.setVisibility(0)
    }

    companion object {
    }
}
