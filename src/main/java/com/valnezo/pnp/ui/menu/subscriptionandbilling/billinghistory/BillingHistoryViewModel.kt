/*
 * Loads billing history through FetchBillingHistory and publishes it as BillingHistoryViewState
 * through a StateStore, while failures go out as UserError events on errorEvent. Construction
 * starts the first load. Later calls with withPageToken set fetch again only while a next-page
 * token is held. Each successful page is appended to billingList, but the state receives only that
 * page's items. retrievePayments runs separately on the base scope.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory

import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.FetchBillingHistory
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class BillingHistoryViewModel(
    private val fetchBillingHistory: FetchBillingHistory,
    private val billingRepository: BillingRepository,
    coroutineScope: CoroutineScope? = null
) : BaseViewModel(coroutineScope), StateEmitter<BillingHistoryViewState> {

    val errorEvent = EventBus<UserError>()

    private val stateStore = StateStore(BillingHistoryViewState())
    override fun observeState(): Flow<BillingHistoryViewState> = stateStore.observe()

    private val billingList = mutableListOf<BillingHistoryItem>()
    private var nextPageToken = ""

    fun setLoadingState() = stateStore.setState { BillingHistoryViewState(Loading) }

    /**
     * The result is read from nextPageToken when this call returns: true means a paged call found
     * no next-page token.
     */
    fun getBillingHistory(withPageToken: Boolean = false): Boolean {
        viewModelScope.launch {
            if (!withPageToken) stateStore.setState { BillingHistoryViewState(Loading) }

            // An empty token means there is no further page, so a paged call ends without
            // fetching. The token also stays empty until the first success.
            if (withPageToken && nextPageToken.isEmpty()) {
                return@launch
            }

            val result = fetchBillingHistory()
            if (result is Success) {
                nextPageToken = result.value.second
                val items = result.value.first.map { it.toBillingHistoryItem() }
                billingList.addAll(items)
                // Loaded carries only the items just fetched, not the accumulated billingList.
                stateStore.setState { copy(billings = Loaded(items)) }
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
        return withPageToken && nextPageToken.isEmpty()
    }

    /**
     * This block sits after the fields, so stateStore, billingList and nextPageToken are already
     * initialized when the first fetch starts.
     */
    init {
        getBillingHistory()
    }

    fun retrievePayments() {
        scope.launch {
            billingRepository.retrievePayments()
        }
    }
}
