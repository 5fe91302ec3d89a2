/*
 * Screen for choosing publishers to add to a social account. The search field sends each text
 * change to AddPublisherViewModel, which pushes the filtered list back through publishers into the
 * adapter. Row taps come back through onSelectionChanged, which shows the toolbar save action only
 * while something is selected and hands the set to the view model. When the save action runs, the
 * view model stores the users. Its saving flag then returns navigation to
 * socialAccountDetailsFragment. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import app.ui.binding.AddPublisherBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants

class AddPublisherFragment :
    BaseAddPublisherFragment<AddPublisherViewModel>(AddPublisherViewModel::class.java),
    AddPublisherAdapter.SelectionListener {
    private var _binding: AddPublisherBinding? = null
    /**
     * Throws if it is used outside the view's lifetime, that is, before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Built on first use, which is in onCreateView, so requireContext succeeds there.
     */
    private val adapter by lazy {
        AddPublisherAdapter(requireContext(), this)
    }

    override fun reloadData() {
        // Delegates to the view model, which does nothing until initialize has supplied the
        // company and tpo IDs.
        viewModel.reloadIfReady()
    }

    override fun onSelectionChanged(publisherIds: MutableSet<Long>) {
        toolbarViewModel.setActionVisible(publisherIds.isNotEmpty())
        // Passes the adapter's own set, so the view model keeps a reference to it rather than a
        // copy.
        viewModel.setSelection(publisherIds)
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.social_account_details_add_publisher))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK, {
            logEvent("onNavigationClick")
            findNavController().navigateUp()
        })
        toolbarViewModel.setAction(
            ToolBarConstants.Action.TEXT_SAVE,
            {
                // The view model returns without saving when the selection is empty.
                viewModel.save()
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddPublisherBinding.inflate(inflater, container, false)

        // The text field and icon ignore clicks so that taps reach the container, which moves
        // focus into the field.
        binding.etAddPublisherSearch.isClickable = false
        binding.searchIcon.isClickable = false
        binding.searchContainer.setOnClickListener {
            binding.etAddPublisherSearch.requestFocus()
        }

        binding.etAddPublisherSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the full text on every change; the view model skips terms equal to the
                // current one.
                viewModel.setSearchTerm(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.publisherList.layoutManager = LinearLayoutManager(requireContext())
        binding.publisherList.adapter = adapter

        binding.clearButton.setOnClickListener {
            adapter.clearSelection()
            // Both sides are cleared: the adapter empties its own set, and the view model drops
            // its reference to that set.
            viewModel.clearSelection()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        viewModel.saving.observe(viewLifecycleOwner) {
            if (it) {
                // Pops back to the details screen; false keeps that destination on the stack, so
                // it becomes the visible screen.
                findNavController().popBackStack(R.id.socialAccountDetailsFragment, false)
            }
        }

        viewModel.publishers.observe(viewLifecycleOwner) { items ->
            if (null == items) {
                // Null means data has not loaded yet or was reset, so the current views are left
                // as they are.
                return@observe
            } else if (items.isEmpty()) {
                // An empty result hides the list without passing it to the adapter, so the adapter
                // keeps its previous items behind the hidden list.
                binding.publisherList.visibility = View.GONE
                binding.emptyListText.visibility = View.VISIBLE
            } else {
                binding.publisherList.visibility = View.VISIBLE
                binding.emptyListText.visibility = View.GONE
                adapter.setItems(items)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }
}
