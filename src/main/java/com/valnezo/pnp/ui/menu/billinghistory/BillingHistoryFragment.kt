/*
 * Shows the billing history list, rendering BillingHistoryViewModel state as a progress bar or as
 * a submitted list with an empty-state label. Scrolling near the end calls loadMoreData, which
 * appends a loading row and asks the model for the next page. A restore menu action reloads
 * payments and history, and error events are shown from resume onward.
 */
package com.valnezo.pnp.ui.menu.billinghistory

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.databinding.FragmentBillingHistoryBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.helpers.EndlessScrollListener
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import org.koin.androidx.viewmodel.ext.android.viewModel

class BillingHistoryFragment : BaseTrackableFragment(R.layout.fragment_billing_history) {
    private val binding by binding(FragmentBillingHistoryBinding::bind)
    private val model by viewModel<BillingHistoryViewModel>()

    override val analyticScreenName: String get() = getString(R.string.billing_history_screen)

    private val adapter = BillingHistoryAdapter()
    lateinit var scrollListener: EndlessScrollListener
    lateinit var mLayoutManager: RecyclerView.LayoutManager

    /**
     * Collection is set up in the constructor but runs only while the fragment is at least
     * started, so render touches the binding after onViewCreated.
     */
    init {
        lifecycleScope.launchWhenStarted {
            model.observeState().collect {
                render(it)
            }
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_restore, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when(menuItem.itemId) {
                R.id.menu_item_restore -> {
                    // Shows loading first, then re-fetches payments and requests history again
                    // without the paging flag.
                    model.setLoadingState()
                    model.retrievePayments()
                    model.getBillingHistory()
                    true
                }
                else -> false
            }
        }
    }

    internal fun render(state: BillingHistoryViewState) {
        val billings = state.billings
        // Any other state leaves the screen as it is, progress bar included.
        when(billings) {
            Loading -> binding.progressBar.isVisible = true
            is Loaded<List<BillingHistoryItem>> -> showList(billings.data)
            else -> {}
        }
    }

    private fun loadMoreData(recyclerView: RecyclerView, model: BillingHistoryViewModel) {
        val loadingItem = BillingHistoryItem(isLoadingView = true)
        // The current list plus a placeholder row, kept mutable so the placeholder can be taken
        // out again below.
        val list = (recyclerView.adapter as BillingHistoryAdapter).currentList.plus(loadingItem).toMutableList()
        // Submit a copy so the list below can still be changed and submitted again
        (recyclerView.adapter as BillingHistoryAdapter).submitList(list.toList())
        // False means no page will be fetched, so the placeholder is removed and the listener is
        // told loading finished; on true the placeholder stays until a Loaded state submits a new
        // list.
        val loadMore = model.getBillingHistory(true)
        if(!loadMore) {
            list.remove(loadingItem)
            (recyclerView.adapter as BillingHistoryAdapter).submitList(list)
            scrollListener.setLoaded()
        }
    }

    private fun setEndlessScroll(recyclerView: RecyclerView, model: BillingHistoryViewModel) {
        mLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = mLayoutManager
        recyclerView.setHasFixedSize(true)
        // The cast holds because mLayoutManager was just created as a LinearLayoutManager.
        scrollListener = EndlessScrollListener(mLayoutManager as LinearLayoutManager)
        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData(recyclerView, model)
            }
        })
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun showList(list: List<BillingHistoryItem>) {
        adapter.submitList(list)
        binding.noHistoryLabel.isVisible = list.isEmpty()
        binding.progressBar.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)

        // The restore menu is added only while the view is resumed and is removed with the view's
        // lifecycle.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.billingList.adapter = adapter

        setEndlessScroll(binding.billingList, model)
    }

    override fun onResume() {
        super.onResume()
        // The error observer is registered on each resume, with this fragment as its lifecycle
        // owner.
        model.errorEvent.onEachEvent(this) {
            showError(it)
        }
    }
}
