/*
 * Shows a paged, searchable and filterable list of templates and folders backed by the shared
 * ContentLibraryViewModel. onCreateView inflates the binding, wires refresh, search text and the
 * filter button, then registers observers. Each paging emission builds a fresh adapter and
 * restarts two collectors: one feeds it pages, the other maps load states to the refresh
 * indicator, the empty text and a one-time scroll restore. Picking a template initializes the
 * activity-scoped PostEntryViewModel before navigating. setupToolbar swaps the shared toolbar for
 * this screen's own search bar, and onStop swaps it back.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentTemplateListBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModel
import com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags.TemplateTagViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryType
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Display a list of TemplateTpo(TPO + its template).
 */
class TemplateListFragment :
    TemplateListBaseFragment<ContentLibraryViewModel>(ContentLibraryViewModel::class.java),
    TemplateListAdapter.TemplateListener {

    /**
     * Scoped to the activity, so the instance is shared with other fragments of that activity; the
     * lazy lookup runs only on first use, in onTemplateSelected.
     */
    private val postEntryViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[PostEntryViewModel::class.java]
    }
    private var binding: FragmentTemplateListBinding? = null
    /**
     * Kept so that a new paging emission can cancel the collectors bound to the previous adapter.
     */
    private var pagingJob: Job? = null
    private var loadStateJob: Job? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears the binding.
     */
    private val requireBinding get() = binding!!

    override fun reloadData() {
        viewModel.loadTemplates()
    }

    override fun setupToolbar() {
        toolbarViewModel.setVisibility(View.GONE)
        requireBinding.searchBar.visibility = View.VISIBLE

        // navigateUp runs only when restoreFolder() returns true; on false this listener does
        // nothing more and the fragment stays shown.
        val navigationClickListener = View.OnClickListener {
            if (viewModel.restoreFolder()) {
                viewModel.clearSearch()
                trackEvent("onNavigationClick")
                findNavController().navigateUp()
            }
        }
        // Both back buttons share one listener, so back behaves the same in toolbar mode and
        // search mode.
        requireBinding.backButton.setOnClickListener(navigationClickListener)
        requireBinding.searchBackButton.setOnClickListener(navigationClickListener)

        requireBinding.searchButton.setOnClickListener {
            requireBinding.toolbarArea.visibility = View.GONE
            requireBinding.searchArea.visibility = View.VISIBLE
        }

        // setText("") also fires afterTextChanged, so setSearchWord("") runs after clearSearch().
        requireBinding.searchCancelButton.setOnClickListener {
            requireBinding.searchArea.visibility = View.GONE
            requireBinding.toolbarArea.visibility = View.VISIBLE
            viewModel.clearSearch()
            requireBinding.searchField.setText("")
        }
    }

    /**
     * The template id is paired with the currently selected TPO id; init must run before navigate
     * so the shared view model already holds them.
     */
    override fun onTemplateSelected(id: Long) {
        postEntryViewModel.init(
            postEntryType = PostEntryType.TEMPLATE,
            templateData = LongPair(id, viewModel.selectedTpoId)
        )
        findNavController().navigate(R.id.global_action_goto_post_entry)
    }

    override fun onFolderSelected(folderId: Long, folderName: String) {
        viewModel.enterFolder(folderId, folderName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTemplateListBinding.inflate(inflater, container, false)
        requireBinding.templateList.layoutManager = LinearLayoutManager(requireContext())

        requireBinding.swipeContainer.setOnRefreshListener {
            viewModel.loadTemplates()
        }

        // Only afterTextChanged acts, so every edit, including programmatic setText calls, reaches
        // setSearchWord.
        requireBinding.searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setSearchWord(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The tag view model is looked up in activity scope on each click and initialized with the
        // current selection before the tags screen opens.
        requireBinding.filterButton.setOnClickListener {
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[TemplateTagViewModel::class.java]
                .init(viewModel.selectedTpoId, viewModel.getSelectedIdNames())

            findNavController().navigate(R.id.action_templateList_to_tags)
        }

        observeViewModel()
        return requireBinding.root
    }

    /**
     * Register observers that will do these:
     * 1. Update the title, refresh indicator and filter count.
     * 2. Create a new adapter whenever paging data is emitted.
     * 3. Observe adapter's loadStates so we can show/hide loading progress bar.
     */
    fun observeViewModel() {
        viewModel.getTitle().observe(viewLifecycleOwner) {
            requireBinding.toolbarTitle.text = it ?: getString(R.string.content_library_templates)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            requireBinding.swipeContainer.isRefreshing = it
        }

        // Zero hides the badge; any other value, for example 3, is shown as its text.
        viewModel.getItemCountLiveData().observe(viewLifecycleOwner) {
            if (it == null || it != 0) {
                requireBinding.filterCount.text = it.toString()
                requireBinding.filterCount.visibility = View.VISIBLE
            } else {
                requireBinding.filterCount.visibility = View.GONE
            }
        }

        // A new adapter is built per emission because it takes the current nmlsId at construction.
        viewModel.getPagingData().observe(viewLifecycleOwner) {
            it ?: return@observe

            // With no currentNmlsId, no adapter is built and the list keeps whatever it showed before.
            val nmlsId = viewModel.currentNmlsId ?: return@observe

            val adapter = TemplateListAdapter(requireContext(), nmlsId, this)
            requireBinding.templateList.adapter = adapter
            // Cancelling first stops the old collectors from pushing data or load states from the
            // previous adapter.
            pagingJob?.cancel()
            loadStateJob?.cancel()
            // The job runs in the fragment's scope, but repeatOnLifecycle pauses collection below
            // STARTED and returns once the view lifecycle is destroyed.
            pagingJob = lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest abandons an in-progress submitData when newer PagingData
                    // arrives.
                    it.collectLatest(adapter::submitData)
                }
            }

            loadStateJob = lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    adapter.loadStateFlow.collectLatest {
                        // A refresh in the Error state that has not reached the end matches
                        // neither branch, so the loading flag keeps its last value.
                        if (it.source.refresh is LoadState.NotLoading || it.source.refresh.endOfPaginationReached) {
                            viewModel.setLoading(false)

                            //Toggle showing 'emptyListText' text if list is empty or not.
                            if (adapter.itemCount == 0) {
                                requireBinding.emptyListText.visibility = View.VISIBLE
                                requireBinding.searchButton.visibility = View.GONE
                                requireBinding.filterArea.visibility = View.GONE
                            } else {
                                requireBinding.emptyListText.visibility = View.GONE
                                requireBinding.searchButton.visibility = View.VISIBLE
                                requireBinding.filterArea.visibility = View.VISIBLE

                                //Scroll back to the saved position in the list, if any.
                                viewModel.getSelectedFilter()?.let { position ->
                                    viewModel.setSelectedFilter(null)
                                    // The saved position is cleared first so the restore happens
                                    // once; post defers the scroll until the RecyclerView has laid
                                    // out the new items.
                                    requireBinding.templateList.post {
                                        requireBinding.templateList.scrollToPosition(position.toInt())
                                    }
                                }
                            }
                        } else if (it.source.refresh is LoadState.Loading) {
                            viewModel.setLoading(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * After this, requireBinding throws, and any observer that touches it would too.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Undoes setupToolbar's swap; requireBinding still works here because onStop runs before
     * onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        requireBinding.searchBar.visibility = View.GONE
        toolbarViewModel.setVisibility(View.VISIBLE)
    }
}
