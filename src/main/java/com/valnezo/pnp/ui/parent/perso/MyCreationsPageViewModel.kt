/*
 * Holds the view state and one-shot UI events for a page listing the user's own creations of one
 * product type. Three collectors started in init feed it: premium status sets the e-commerce flag,
 * login changes reload or mark the user anonymous, and upload start/finish events reload the list.
 * refreshPersoList fetches a page, adds it to persoItemList, caches it through storePersoList and
 * publishes a Loaded snapshot. After each fetch it restarts a single watcher that reloads when
 * pending flattening completes. Clicks become events or start flattening, and deletes set
 * isDeleting while the removal runs.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.ObserveIsPremiumUser
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.StorePerso
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.StateEmitter
import com.valnezo.pnp.ui.parent.product_list.PersoItem
import com.valnezo.pnp.upload.UploadStateChangeEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class MyCreationsPageViewModel(
    private val observeIsPremiumUser: ObserveIsPremiumUser,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val fetchMyCreations: FetchMyCreations,
    private val removePerso: RemovePerso,
    private val flattenPersoItem: FlattenPersoItem,
    private val storePersoList: StorePerso,
    private val observeFlatteningCompleted: ObserveFlatteningCompleted,
    private val uploadStateChangeEventBus: UploadStateChangeEventBus,
    private val type: StoreProductType
) : ViewModel(), StateEmitter<MyCreationsPageViewState> {

    private val stateStore = StateStore(
        MyCreationsPageViewState()
    )

    val showECommerceDialog = EventBus<Unit>()
    val openDetails = EventBus<PersoDetails>()
    val errorEvent = EventBus<UserError>()

    /**
     * At most one flattening watcher is kept, because every refresh cancels the previous job
     * before launching a new one.
     */
    private var observingFlattening: Job? = null

    /**
     * An empty token means there is no next page. It starts empty, so a loadMore call before the
     * first fetch does nothing.
     */
    private var pageToken = ""
    /**
     * Items accumulate here across pages. Published states get a toList copy, so later changes to
     * this list do not alter an already emitted state.
     */
    private val persoItemList = mutableListOf<PersoDto>()

    init {
        viewModelScope.launch {
            observeIsPremiumUser().collect {
                // Premium users get no e-commerce prompt, so the flag is the inverse of the
                // premium value.
                stateStore.setState { copy(showECommerce = !it) }
            }
        }

        viewModelScope.launch {
            observeIsUserLoggedIn()
                .distinctUntilChanged()
                .collect {
                    // distinctUntilChanged limits reloads to real login changes. refreshPersoList
                    // exits early when logged out, so the anonymous state is set here instead.
                    refreshPersoList()

                    if (!it) stateStore.setState {
                        copy(persoListState = MyCreationsPageViewState.PersoListState.AnonymousUser)
                    }
                }
        }

        viewModelScope.launch {
            uploadStateChangeEventBus.observe()
                .filter { it == UploadStateChangeEventBus.Event.UPLOAD_START_OR_FINISH }
                .collect {
                    refreshPersoList()
                }
        }
    }

    private fun startFlattening(id: PersoId) {
        viewModelScope.launch {
            val result = flattenPersoItem(id)
            if (result is Success) {
                // Only a successful flattening reloads the list. A failed result leaves the state
                // unchanged.
                refreshPersoList()
            }
        }
    }

    override fun observeState(): Flow<MyCreationsPageViewState> {
        return stateStore.observe()
    }

    fun onDeleteConfirmed(id: PersoId) {
        viewModelScope.launch {
            // isDeleting is cleared on both success and failure, since the reset runs before the
            // result is checked.
            stateStore.setState { copy(isDeleting = true) }
            val result = removePerso(id)
            stateStore.setState { copy(isDeleting = false) }

            if (result is Success) {
                refreshPersoList()
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    fun onItemClicked(perso: PersoItem) {
        when (val action = perso.onClick) {
            is PersoItem.OnClick.OpenECommerce -> showECommerceDialog.postEvent()

            is PersoItem.OnClick.PlayVideo -> {
                // PlayVideo is only logged in this page.
                Timber.e("Action $action not handled in My Creations!")
            }

            is PersoItem.OnClick.StartFlattening -> {
                startFlattening(action.id)
            }

            is PersoItem.OnClick.OpenDetails -> {
                openDetails.postEvent(PersoDetails(action.id, action.scenarioId, action.type))
            }

            PersoItem.OnClick.DoNothing -> { /* Nothing to do on click in perso list */
            }
        }
    }

    /**
     * return true if there is a loadMore request while there is no more data from the server to load or false if there are more.
     *
     * False means the calee can call again with more = true on next call
     * True mean the calee need to reset the loadMore flag
     */
    fun refreshPersoList(loadMore: Boolean = false): Boolean {
        // The returned value is computed when the call is made, before the launched fetch
        // completes, so it reflects the token from the previous fetch. For example, if the last
        // fetch returned an empty token, refreshPersoList(true) returns true and the coroutine
        // also exits early.
        viewModelScope.launch {
            if (!observeIsUserLoggedIn().first()) {
                return@launch
            }

            if (!loadMore) {
                stateStore.setState {
                    persoItemList.clear()
                    copy(persoListState = MyCreationsPageViewState.PersoListState.Loading)
                }
            }

            if (loadMore && pageToken.isEmpty()) {
                return@launch
            }

            fetchMyCreations(type, loadMore).apply {
                if (this is Success) {
                    pageToken = this.value.second
                    // The list is cleared again just before adding, so a first-page load replaces
                    // the content even if items were appended after the clear above.
                    if (!loadMore) persoItemList.clear()
                    persoItemList.addAll(this.value.first)
                    // Only the newly fetched page is stored, not the accumulated list.
                    storePersoList(this.value.first, type)
                    stateStore.setState {
                        copy(persoListState = MyCreationsPageViewState.PersoListState.Loaded(persoItemList.toList()))
                    }
                }

                // Only authentication errors change the list state here. Any other failure reason
                // leaves it as it was.
                if (this is Failure && this.reason is UserError.AuthenticationError) {
                    stateStore.setState {
                        copy(persoListState = MyCreationsPageViewState.PersoListState.AnonymousUser)
                    }
                }

                // This runs after both success and failure. The watcher is launched as a child of
                // this refresh coroutine.
                observingFlattening?.cancel()
                observingFlattening = launch {
                    startObservingFlattening()
                }
            }
        }
        return loadMore && pageToken.isEmpty()
    }

    suspend fun startObservingFlattening() {
        // Pending items are read from the state at the moment watching starts, which is the state
        // just published by the refresh.
        val itemsWithFlatteningInProgress = getItemsWithPendingFlattening(stateStore.currentState)
        itemsWithFlatteningInProgress.forEach { pendingFlattening ->
            observeFlatteningCompleted(viewModelScope, pendingFlattening).collect {
                refreshPersoList()
            }
        }
    }
}
