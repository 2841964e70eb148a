/*
 * This holds the recipient list state and decides whether another page may be requested. On
 * creation it collects observeRecipients for the group flag and stores each emission as Loaded. It
 * also reads the pagination and sets hasNext from whether a page token is present. loadMoreData
 * starts the fetch and returns at once. The page then reaches the UI through the same recipients
 * flow.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.data.recipient.LoadMoreData
import com.valnezo.pnp.data.recipient.ObservePagination
import com.valnezo.pnp.data.recipient.ObserveRecipients
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChooseRecipientViewModel(
    private val observeRecipients: ObserveRecipients,
    private val observePagination: ObservePagination,
    private val loadMoreData: LoadMoreData,
    isGroup: Boolean, coroutineScope: CoroutineScope? = null
) : BaseViewModel(coroutineScope), StateEmitter<ChooseRecipientViewState> {

    private val stateStore: StateStore<ChooseRecipientViewState> =
        StateStore(ChooseRecipientViewState())

    private var hasNext = true

    override fun observeState(): Flow<ChooseRecipientViewState> = stateStore.observe()

    init {
        scope.launch {
            observeRecipients(isGroup).collect {
                stateStore.setState { copy(recipients = Loaded(it)) }
                val pagination = observePagination()
                // A null pagination or an empty token both make hasNext false, which stops further
                // page requests.
                hasNext = !pagination?.pageToken.isNullOrEmpty()
            }
        }
    }

    fun loadMoreData(): Boolean {
        return if (hasNext) {
            // This uses viewModelScope, not the scope that init collects in.
            viewModelScope.launch {
                loadMoreData.invoke(this)
                val pagination = observePagination()
                hasNext = !pagination?.pageToken.isNullOrEmpty()
            }
            // A true result means the request was started, not that it has finished.
            true
        } else {
            false
        }
    }

}
