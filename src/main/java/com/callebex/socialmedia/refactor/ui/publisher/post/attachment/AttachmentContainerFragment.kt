/*
 * Shows the attachments held by AttachmentViewModel as ViewPager2 pages, one
 * AttachmentItemFragment per list entry, and picks the starting page by observing pageIndex. The
 * adapter reads the list size when asked rather than observing the list, so callers fill the view
 * model before navigating here. The shared toolbar is hidden in setupToolbar and shown again in
 * onPause.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.AttachmentContainerBinding

class AttachmentContainerFragment : BaseAttachmentFragment<AttachmentViewModel>(AttachmentViewModel::class.java) {

    private var _binding: AttachmentContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun setupToolbar() {
        toolbarViewModel.setVisibility(View.GONE)
    }

    override fun reloadData() {
        viewModel.refreshAttachments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AttachmentContainerBinding.inflate(inflater, container, false)
        binding.attachmentViewPager.adapter = AttachmentPagerAdapter(this)
        // LiveData hands its current value to a new observer, so an index set before navigation is
        // applied on creation.
        viewModel.pageIndex.observe(viewLifecycleOwner) { onCurrentItemChanged(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        toolbarViewModel.setVisibility(View.VISIBLE)
    }

    private fun onCurrentItemChanged(index: Int?) {
        // The pager already opens on page 0, so only other indexes need a jump.
        if (index != 0) {
            // View.post queues the jump until the view is attached and the current pass is done,
            // instead of setting it during view creation.
            binding.attachmentViewPager.post { scrollToPage(index) }
        }
    }

    private fun scrollToPage(index: Int?) {
        binding.attachmentViewPager.currentItem = index!!
    }

    private inner class AttachmentPagerAdapter(frag: Fragment) : FragmentStateAdapter(frag) {
        override fun getItemCount(): Int {
            // A null list gives zero pages.
            return viewModel.attachments.value?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            // The page receives only its position and looks up its attachment in the view model.
            return AttachmentItemFragment.Factory.newInstance(position)
        }
    }

}
