/*
 * Exposes the recipient list as view state and fetches further pages on demand. The init coroutine
 * collects observeRecipients(false) and stores each list as Loaded in the StateStore, which
 * observeState streams out. After each emission and each loadMoreData run, hasNext is recomputed
 * from the current pagination token to gate further loads.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.data.recipient.LoadMoreData
import com.valnezo.pnp.data.recipient.ObservePagination
import com.valnezo.pnp.data.recipient.ObserveRecipients
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChooseMultiRecipientViewModel(
    private val observeRecipients: ObserveRecipients,
    private val observePagination: ObservePagination,
    private val loadMoreData: LoadMoreData,
    uiScope: CoroutineScope? = null
) : BaseViewModel(uiScope), StateEmitter<ChooseMultiRecipientViewState> {

    // === STATE === //

    private val stateStore = StateStore(ChooseMultiRecipientViewState())

    // === LOGIC === //

    private var hasNext: Boolean = true

    init {
        scope.launch {
            observeRecipients(false).collect { list ->
                stateStore.setState { copy(recipients = Loaded(list)) }
                // A null pagination, or a null or empty page token, counts as no further page, so
                // later loadMoreData calls return false.
                hasNext = !observePagination()?.pageToken.isNullOrEmpty()
            }
        }
    }

    /**
     * Returns true as soon as a load is launched, before it completes; returns false when hasNext
     * is false.
     */
    fun loadMoreData(): Boolean {
        if (hasNext) {
            viewModelScope.launch {
                // Use the LoadMoreData property, not this member function
                loadMoreData.invoke(this)
                hasNext = !observePagination()?.pageToken.isNullOrEmpty()
            }
            return true
        }
        return false
    }

    override fun observeState(): Flow<ChooseMultiRecipientViewState> = stateStore.observe()
}
