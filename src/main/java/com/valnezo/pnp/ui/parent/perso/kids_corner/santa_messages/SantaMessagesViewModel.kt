/*
 * Loads the Santa message list and publishes it through a state store, along with whether the user
 * is on the free tier. The full fetched list goes to storeSantaMessagesList, while the state keeps
 * only items whose kids-corner visibility allows showing them. Each load restarts a watcher on
 * pending flattenings, and a completed flattening, a visibility toggle or a successful flatten
 * request starts another load.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.santa_messages

import com.natpryce.Failure
import com.natpryce.Success
import com.natpryce.map
import com.valnezo.pnp.Loading
import com.valnezo.pnp.ObserveIsPremiumUser
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.GetSantaMessages
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.StoreSantaMessagesList
import com.valnezo.pnp.data.perso.ToggledKidsCornerVisibilityEventBus
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.toLoadable
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SantaMessagesViewModel(
    private val observeIsPremiumUser: ObserveIsPremiumUser,
    private val getSantaMessages: GetSantaMessages,
    private val flattenPersoItem: FlattenPersoItem,
    private val observeFlatteningCompleted: ObserveFlatteningCompleted,
    private val storeSantaMessagesList: StoreSantaMessagesList,
    private val toggledVisibility: ToggledKidsCornerVisibilityEventBus,
    scope: CoroutineScope? = null,
) : StateEmitter<SantaMessagesViewState>, BaseViewModel(scope) {

    val stateStore = StateStore(SantaMessagesViewState())
    val errorEvent = EventBus<UserError>()

    override fun observeState(): Flow<SantaMessagesViewState> = stateStore.observe()
    /**
     * Holds the current flattening watcher so each reload can cancel it before launching a new
     * one.
     */
    private var observingFlattening: Job? = null
    init {
        this.scope.launch {
            // collectLatest cancels a load still running when another toggle arrives, so only the
            // newest toggle's load completes.
            toggledVisibility.observe().collectLatest {
                getData()
            }
        }
        this.scope.launch {
            getData()
        }
    }

    suspend fun checkFlatteningProgress() {
        val currentState = stateStore.getCurrentState()
        getItemsWithPendingFlattening(currentState).forEach { persoId ->
            observeFlatteningCompleted(scope, persoId).collect {
                scope.launch { getData() }
            }
        }
    }

    /**
     * The watcher is launched inside coroutineScope, so this call does not return until that job
     * ends or is cancelled.
     */
    suspend fun getData() = coroutineScope {
        val isFreeUser = observeIsPremiumUser().first().not()
        stateStore.setState { copy(content = Loading, isFreeUser = isFreeUser) }
        val result = getSantaMessages()
        val resultMapped = result.map {
            storeSantaMessagesList(it)
            // Filtering runs after the whole list is stored, so hidden items still reach
            // storeSantaMessagesList.
            it.filter { item ->
                PersoDto.KidsCornerVisibility.getCanShow(item.kidsCornerVisibility)
            }
        }
        stateStore.setState { copy(content = resultMapped.toLoadable()) }
        // Restart watching pending flattenings for the freshly loaded items
        observingFlattening?.cancel()
        observingFlattening = launch {
            checkFlatteningProgress()
        }
    }

    fun startFlatten(persoId: PersoId) {
        scope.launch {
            val flattenResult = flattenPersoItem(persoId)
            // Success reloads the list, while Failure only posts its reason to errorEvent and
            // leaves the state unchanged.
            if (flattenResult is Success) {
                getData()
            }
            if (flattenResult is Failure)
                errorEvent.postEvent(flattenResult.reason)
        }
    }
}
