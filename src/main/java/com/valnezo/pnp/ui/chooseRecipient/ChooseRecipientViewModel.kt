package com.valnezo.pnp.ui.chooseRecipient

import androidx.lifecycle.viewModelScope
import com.natpryce.Success
import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.ObservePagination
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChooseRecipientViewModel(
    private val fetchRecipients: FetchRecipients,
    private val observePagination: ObservePagination,
    private val isGroup: Boolean,
    private val selectedLanguage: String?,
    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<ChooseRecipientViewState> {
    private val stateStore = StateStore(ChooseRecipientViewState())

    /**
     * Starts as true, so loadMoreData launches a request even before the first fetch has finished.
     */
    private var hasNext = true

    init {
        this.scope.launch {
            val result = fetchRecipients(group = isGroup, locale = selectedLanguage)
            // On failure the state becomes Failed and hasNext keeps its value.
            if (result is Success) {
                stateStore.setState { copy(Loaded(result.value)) }
                val pagination = observePagination()
                hasNext = !pagination?.pageToken.isNullOrEmpty()
            } else {
                stateStore.setState { copy(Failed) }
            }
        }
    }

    /**
     * Returns true once a load has been launched, not when it finishes. hasNext changes only after
     * the load returns, and a loaded page is added after the recipients already shown.
     */
    fun loadMoreData(): Boolean {
        if (hasNext) {
            viewModelScope.launch {
                // The next page is asked with the first page's filters, under the stored token.
                val result = fetchRecipients(observePagination()?.pageToken, isGroup, selectedLanguage)
                if (result is Success) {
                    stateStore.setState { copy(Loaded(recipients.let { shown -> if (shown is Loaded) shown.data else emptyList() } + result.value)) }
                }
                val pagination = observePagination()
                hasNext = !pagination?.pageToken.isNullOrEmpty()
            }
            return true
        }
        return false
    }

    override fun observeState(): Flow<ChooseRecipientViewState> {
        return stateStore.observe()
    }
}
