/*
 * Shows a list of attachment validation errors from the shared SocialLinksViewModel and lets the
 * user go back to editing. onCreateView inflates the binding and gives the list a vertical
 * LinearLayoutManager. It then observes errors for the view's lifetime and installs a new
 * SocialLinksAdapter for each non-empty emission. The toolbar visibility is set to 4 in
 * setupToolbar and back to 0 in onPause.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.validation.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.refactor.ui.BaseVMFragment
import app.ui.binding.PostAttachmentValidationBinding
import sociallinks.SocialLinksAdapter
import sociallinks.SocialLinksViewModel

class AttachmentValidationFragment : BaseVMFragment<SocialLinksViewModel>(SocialLinksViewModel::class.java) {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: PostAttachmentValidationBinding? = null

    override fun reloadData() {

    }

    override fun setupToolbar() {
        toolbarViewModel.setVisibility(4)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PostAttachmentValidationBinding.inflate(
            inflater, container, false
        ).also {
            it.errorList.layoutManager = LinearLayoutManager(it.root.context)
        }

        getViewModel().errors.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                getBinding().errorList.adapter = SocialLinksAdapter(
                    getBinding().root.context, list
                )
            }
        }

        getBinding().editButton.setOnClickListener { view ->
            findNavController().navigateUp()
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun getBinding(): PostAttachmentValidationBinding = binding!!

    override fun onPause() {
        super.onPause()
        toolbarViewModel.setVisibility(0)
    }
}
