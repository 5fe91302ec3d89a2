/*
 * Shows a list of social discoveries in a RecyclerView, with a progress bar and an empty-state
 * view, all driven by a view model. onCreateView inflates the binding. onViewCreated then collects
 * two view-model flows while the view is at least STARTED, wires the adapter's click listeners to
 * view-model handlers and asks the view model to load data. The state flow toggles the progress
 * and empty views and fills the adapter, while the events flow removes rows or shows a snackbar.
 * Every UI lambda dereferences binding with !!, so they may run only while the view exists.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerWithProgressBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint // Tag fragment to get Hilt support
class SocialDiscoveryListFragment : HiltSocialDiscoveryListFragment() {

    /**
     * Set to null in onDestroyView so the fragment does not keep the old view hierarchy; every
     * access uses !!, so reading it outside the view lifecycle throws.
     */
    private var binding: RecyclerWithProgressBinding? = null

    private val viewModel: SocialDiscoveryViewModel by viewModels()

    @Inject
    lateinit var adapter: SocialDiscoveryListAdapter

    companion object

    // Lambda to handle updating our view components according to the viewmodel state data
    private val onViewStateUpdate: (state: DiscoveryListEvent) -> Unit = { event ->
        if (event == DiscoveryListEvent.Refresh) {
            // Refresh hides the empty view before showing progress, so the two are not visible
            // together during a reload.
            showEmptyList(false)
            showProgress(true)
        } else if (event is DiscoveryListEvent.OnDataReceived) {
            adapter.setItems(event.data)
            showProgress(false)
            // The empty state is checked after setItems, so an empty list gives itemCount 0 and
            // shows the empty view.
            showEmptyList(adapter.itemCount == 0)
        } else if (event == DiscoveryListEvent.LoadFailed) {
            showProgress(false)
            Snackbar
                .make(
                    requireContext(),
                    binding!!.root,
                    requireContext().getString(R.string.default_error),
                    Snackbar.LENGTH_SHORT
                )
                .show()
        }
    }

    // Lambda to handle showing feedback according to the data received from a click event
    private val onDataUpdate: (result: DiscoveryActionResult) -> Unit = { result ->
        if (result is DiscoveryActionResult.ConfirmationFailed) {
            Snackbar
                .make(
                    requireContext(),
                    binding!!.root,
                    requireContext().getString(R.string.unable_to_claim_discovery),
                    Snackbar.LENGTH_SHORT
                )
                .show()
        } else if (result is DiscoveryActionResult.Confirmed) {
            // Confirmed and DiscoveryRemoved both drop the row by its id; the check after the
            // chain then shows the empty view once the last row is gone.
            adapter.removeItem(result.discoveryId)
        } else if (result is DiscoveryActionResult.DiscoveryRemoved) {
            adapter.removeItem(result.discoveryId)
        } else if (result is DiscoveryActionResult.RemovalFailed) {
            Snackbar
                .make(
                    requireContext(),
                    binding!!.root,
                    requireContext().getString(R.string.unable_to_dismiss_discovery),
                    Snackbar.LENGTH_SHORT)
                .show()
        }

        showEmptyList(adapter.itemCount == 0)
    }

    private val showProgress: (show: Boolean) -> Unit = { show ->
        binding!!.progressBar.isVisible = show
    }

    private val showEmptyList: (show: Boolean) -> Unit = { show ->
        binding!!.emptyListView.isVisible = show
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerWithProgressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collect our viewmodel events
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it,
            // before onDestroyView clears binding; two child launches are needed because each
            // collect suspends until cancelled.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { onViewStateUpdate(it) }
                }
                launch {
                    viewModel.events.collect { onDataUpdate(it) }
                }
            }
        }

        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SocialDiscoveryListFragment.context)
            // The qualified this picks the injected adapter rather than RecyclerView.adapter
            // inside apply; listeners are set before it is attached.
            this@SocialDiscoveryListFragment.adapter.apply {
                setOnItemClickListener(viewModel.onMinesClickListener)
                setOnActionClickListener(viewModel.onNotMinesClickListener)
                setOnWebLinkClickListener { url ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }
            adapter = this@SocialDiscoveryListFragment.adapter
        }

        // Called on every view creation, including when the view is recreated after coming back
        // from the back stack.
        viewModel.loadData()
    }
}
