/*
 * Screen for picking template tags. The view model's filtered list feeds the adapter, and its
 * initial selection seeds the adapter's checked set. Its loading flag drives the swipe-refresh
 * spinner. Typing in the search field filters through the view model, and closing search clears
 * both the text and the filter. Back and Done both hand the adapter's selected tags to the
 * activity-scoped content library view model, ask it to load templates, and navigate up.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentTemplateTagListBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModel
import com.callebex.socialmedia.server.response.IdName

class TemplateTagListFragment : TemplateTagListBaseFragment<TemplateTagViewModel>(TemplateTagViewModel::class.java) {

    private var _binding: FragmentTemplateTagListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so it and its selected set outlive a recreated view. It
     * is detached from the RecyclerView in onDestroyView.
     */
    private val tagAdapter by lazy { TemplateTagAdapter(requireContext()) }

    private val contentLibraryViewModel by lazy {
        // Scoped to the activity, so the selection written in onDoneClick reaches a ViewModel
        // shared beyond this fragment.
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ContentLibraryViewModel::class.java]
    }

    private fun updateTagList(list: List<IdName>?) {
        // A null list changes nothing; it is null before loading finishes and after clearResults.
        // An empty list shows the empty view, and the adapter keeps its previous items.
        list?.let {
            if (it.isNotEmpty()) {
                tagAdapter.setItems(it)
                binding.templateTagListRecyclerView.visibility = View.VISIBLE
                binding.templateTagListEmptyView.visibility = View.GONE
            } else {
                binding.templateTagListRecyclerView.visibility = View.GONE
                binding.templateTagListEmptyView.visibility = View.VISIBLE
            }
        }
    }

    private fun updateSelectedTags(list: List<IdName>?) {
        list?.let {
            // The adapter ignores an empty list, so an empty initial selection keeps whatever is
            // already checked.
            tagAdapter.setSelectedTags(it)
        }
    }

    private fun updateLoading(loading: Boolean) {
        binding.templateTagListSwipeRefresh.isRefreshing = loading
    }

    private fun onDoneClick(view: View) {
        // The selection is stored first, then templates are requested from the same view model.
        contentLibraryViewModel.setSelectedIdNames(tagAdapter.selectedTags.toList())
        contentLibraryViewModel.loadTemplates()
        logAction("onNavigationClick")
        findNavController().navigateUp()
    }

    private fun onSearchOpenClick(view: View) {
        binding.templateTagListTitleLayout.visibility = View.GONE
        binding.templateTagListSearchLayout.visibility = View.VISIBLE
    }

    private fun onSearchCloseClick(view: View) {
        binding.templateTagListSearchLayout.visibility = View.GONE
        binding.templateTagListTitleLayout.visibility = View.VISIBLE
        // Setting empty text also fires afterTextChanged, which calls filterTags(""). The call
        // below repeats that reset directly.
        binding.templateTagListSearchField.setText("")
        viewModel.filterTags("")
    }

    override fun reloadData() {
        viewModel.reload()
    }

    override fun setupToolbar() {
        toolbarViewModel.setVisibility(View.GONE)
        binding.templateTagListToolbar.visibility = View.VISIBLE
        binding.templateTagListTitle.text = getString(R.string.template_tags)
        binding.templateTagListBackButton.setOnClickListener(::onDoneClick)
        binding.templateTagListDoneButton.setOnClickListener(::onDoneClick)
        binding.templateTagListSearchButton.setOnClickListener(::onSearchOpenClick)
        binding.templateTagListSearchCloseButton.setOnClickListener(::onSearchCloseClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTemplateTagListBinding.inflate(inflater, container, false)
        binding.templateTagListRecyclerView.adapter = tagAdapter
        binding.templateTagListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Pull-to-refresh is turned off. The layout serves only as a loading indicator driven by
        // updateLoading.
        binding.templateTagListSwipeRefresh.isEnabled = false
        binding.templateTagListSearchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                viewModel.filterTags(s.toString())
            }
        })
        // Observers are bound to the view lifecycle, so they stop before the binding is nulled in
        // onDestroyView.
        viewModel.getFilteredTags().observe(viewLifecycleOwner) { updateTagList(it) }
        viewModel.getSelectedTags().observe(viewLifecycleOwner) { updateSelectedTags(it) }
        viewModel.loading.observe(viewLifecycleOwner) { updateLoading(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the fragment-scoped adapter drop its link to the destroyed RecyclerView.
        binding.templateTagListRecyclerView.adapter = null
        _binding = null
    }
}
