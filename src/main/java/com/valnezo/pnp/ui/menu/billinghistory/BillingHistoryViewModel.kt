/*
 * Holds the billing history screen state and loads it through fetchBillingHistory in
 * viewModelScope, with a first load started from init. Each successful fetch stores the returned
 * next-page link, maps every DTO to a BillingHistoryItem, appends them to billingList and
 * publishes that page as Loaded through stateStore, which observeState exposes. Failures are
 * posted on errorEvent instead. retrievePayments only passes through to billingRepository.
 */
package com.valnezo.pnp.ui.menu.billinghistory

import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.onFailure
import com.valnezo.pnp.data.onSuccess
import com.valnezo.pnp.data.ecommerce.BillingHistoryDto
import com.valnezo.pnp.data.ecommerce.FetchBillingHistory
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BillingHistoryViewModel(
    private val fetchBillingHistory: FetchBillingHistory,
    private val billingRepository: BillingRepository,
    scope: CoroutineScope? = null,
): BaseViewModel(scope), StateEmitter<BillingHistoryViewState> {

    val errorEvent = EventBus<UserError>()

    private val stateStore = StateStore(BillingHistoryViewState())
    override fun observeState() = stateStore.observe()

    fun setLoadingState() {
        stateStore.setState { copy(billings = Loading) }
    }

    private val billingList = mutableListOf<BillingHistoryItem>()
    /**
     * Empty means no further page is known, and it starts empty, so a loadMore call before any
     * successful fetch returns without fetching.
     */
    private var nextPageToken = ""

    init {
        getBillingHistory()
    }

    /**
     * Get's billing history
     * @param loadMore to load more items or just the first ones
     * @return true if no more items, false if there is more
     */
    fun getBillingHistory(loadMore: Boolean = false) : Boolean {
        viewModelScope.launch {

            // Only a fresh load resets the screen to Loading, so loading more keeps the current
            // list on screen.
            if (!loadMore) stateStore.setState { copy(billings = Loading) }

            if (loadMore && nextPageToken.isEmpty()) return@launch

            fetchBillingHistory().onSuccess { (page,nextLink) ->
                nextPageToken = nextLink
                val mapList = page.map(BillingHistoryDto::toBillingHistoryItem)
                billingList += mapList
                // The state gets only this page's items, while billingList keeps every page
                // fetched so far.
                stateStore.setState { copy(billings = Loaded(mapList))}
            }.onFailure { errorEvent.postEvent(it) }

        }

        return loadMore && nextPageToken.isEmpty()
    }

    fun retrievePayments() {
        billingRepository.retrievePayments()
    }

}
