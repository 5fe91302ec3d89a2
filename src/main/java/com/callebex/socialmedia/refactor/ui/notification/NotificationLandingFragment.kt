/*
 * The start screen of the notification graph. It waits for NotificationViewModel's destination,
 * prepares the target screen's view model, and then navigates on. The post and task detail view
 * models come from the activity, so the state set here is what the next fragment finds.
 */
package com.callebex.socialmedia.refactor.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModel
import com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsViewModel
import app.ui.binding.NotificationSplashBinding

class NotificationLandingFragment : NotificationFragmentBase<NotificationViewModel>(NotificationViewModel::class.java) {
    private var binding: NotificationSplashBinding? = null
    /**
     * A non-null view of binding, valid only between onCreateView and onDestroyView.
     */
    private val _binding get() = binding!!

    private val vmPostDetails: PostDetailsViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(PostDetailsViewModel::class.java)
    }
    private val taskDetailsViewModel: TaskDetailsViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(TaskDetailsViewModel::class.java)
    }
    private val messageDetailsViewModel: MessageDetailsViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(MessageDetailsViewModel::class.java)
    }

    override fun setupToolbar() {}

    override fun reloadData() {}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationSplashBinding.inflate(inflater, container, false)
        // Observing on the view lifecycle means a destination the activity already set is
        // delivered once the view starts.
        viewModel.destination.observe(viewLifecycleOwner, ::handleDestination)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    private fun handleDestination(destination: NotificationDestination?) {
        // With no destination yet, the splash stays on screen.
        when (destination ?: return) {
            NotificationDestination.POST_DETAILS -> {
                // Loading starts before navigation, so the details screen finds the request in the
                // shared view model.
                vmPostDetails.loadPost(viewModel.postId)
                findNavController().navigate(R.id.action_notification_goto_post_details)
            }
           NotificationDestination.PUBLISHER_REQUEST_LIST -> {
               findNavController().navigate(R.id.action_notification_goto_publisher_request)
           }
            NotificationDestination.TASK_LIST -> {
                findNavController().navigate(R.id.action_notification_to_taskListFragment)
            }
            NotificationDestination.TASK_DETAIL -> {
                // The task id goes into the activity-scoped view model that the task detail screen
                // reads.
                taskDetailsViewModel.setTaskId(viewModel.remediationId)
                findNavController().navigate(R.id.action_notification_goto_taskDetailsRequest)
            }
            else -> {}

        }
    }

}
