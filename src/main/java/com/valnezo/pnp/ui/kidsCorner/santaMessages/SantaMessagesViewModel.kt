/*
 * Loads the kids corner Santa messages into a state store and keeps them current. The init block
 * starts a one-off load and a reload on each visibility toggle, and both need a successful locale
 * lookup before calling getData. getData marks movies as loading, fetches and stores the messages,
 * filters them to the visible ones, publishes them, then restarts the flattening watcher. When a
 * pending item finishes flattening, or startFlatten succeeds, getData runs again. Errors and video
 * sequences go out through event buses instead of the state.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.Loading
import com.valnezo.pnp.ObserveIsPremiumUser
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.toLoadable
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.perso.GetSantaMessages
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.StoreSantaMessagesList
import com.valnezo.pnp.data.perso.ToggledKidsCornerVisibilityEventBus
import com.valnezo.pnp.data.perso.VideoSequence
import com.valnezo.pnp.data.perso.form.ReadPersoVideoSequence
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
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
    private val readPersoVideoSequence: ReadPersoVideoSequence,
    getLocale: GetLocale,
    scope: CoroutineScope? = null,
) : StateEmitter<SantaMessagesViewState>, BaseViewModel(scope) {

    /**
     * stateStore is declared below but is only read when this is called, after construction.
     */
    override fun observeState(): Flow<SantaMessagesViewState> = stateStore.observe()

    val stateStore = StateStore(SantaMessagesViewState())

    val errorEvent = EventBus<UserError>()

    private var observingFlattening: Job? = null

    init {
        // Reload whenever the kids corner visibility is toggled
        this.scope.launch {
            // collectLatest cancels a reload still running when a newer toggle arrives.
            toggledVisibility.observe().collectLatest {
                val locale = getLocale()
                if (locale is Success) {
                    getData(locale.value)
                }
            }
        }
        // If the locale lookup fails, nothing is loaded and the state keeps its defaults.
        this.scope.launch {
            val locale = getLocale.invoke()
            if (locale is Success) {
                getData(locale.value)
            }
        }
    }

    val videoSequence = EventBus<VideoSequence>()


    suspend fun getData(localeList: List<LocaleInfoDto>? = null) = coroutineScope {
        // first() takes the premium status once per load, so later changes show only on the next
        // load.
        val isFreeUser = observeIsPremiumUser().first().not()

        stateStore.setState { it.copy(movies = Loading, isFreeUser = isFreeUser) }

        // The full, unfiltered list is stored, and only on success.
        val messages = getSantaMessages()
        if (messages is Success) {
            storeSantaMessagesList(messages.value)
        }
        // For example, three messages with one not allowed to show give a Success of two, while a
        // Failure passes through unchanged.
        val result = when (messages) {
            is Success -> Success(
                messages.value.filter {
                    with(PersoDto.KidsCornerVisibility) { it.kidsCornerVisibility.canShow }
                }
            )
            is Failure -> messages
        }

        stateStore.setState {
            // Calls without a locale list, such as reloads after flattening, keep the locale list
            // already in the state.
            if (localeList != null) {
                it.copy(
                    movies = result.toLoadable(),
                    localeList = localeList
                )
            } else {
                it.copy(
                    movies = result.toLoadable(),
                )
            }
        }

        // Cancelling the previous watcher stops repeated loads from stacking observers.
        observingFlattening?.cancel()

        // Because this is a child of coroutineScope, getData only returns once this watcher
        // finishes or is cancelled.
        observingFlattening = launch {
            checkFlatteningProgress()
        }
    }

    /**
     * A successful flatten reloads without a locale list, and a failure posts its reason to
     * errorEvent.
     */
    fun startFlatten(persoId: PersoId) {
        scope.launch {
            val result = flattenPersoItem(persoId)
            if (result is Success) {
                getData()
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    fun readVideoSequence(persoId: PersoId) {
        scope.launch {
            val result = readPersoVideoSequence(persoId)
            // A null sequence posts nothing.
            if (result != null) {
                videoSequence.postEvent(result)
            }
        }
    }

    suspend fun checkFlatteningProgress() {

        // This uses a snapshot of the pending items taken when the check starts.
        val itemsToObserve = stateStore.currentState.itemsWithPendingFlattening
        itemsToObserve.forEach {
            // collect suspends, so each item is watched only after the previous item's flow ends.
            observeFlatteningCompleted(this@SantaMessagesViewModel.scope, it).collect { result ->
                if (result != null) {
                    // The reload runs on the view model scope, not inside getData's scope, and
                    // that new load cancels this watcher.
                    this@SantaMessagesViewModel.scope.launch { getData() }
                }
            }
        }
    }
}
