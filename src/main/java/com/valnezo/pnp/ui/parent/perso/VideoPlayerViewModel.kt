/*
 * Backs a video personalisation screen by keeping a VideoPersoItemViewState in a StateStore and
 * sending one-shot results to the UI through EventBus fields. The init block fills that state from
 * two feature flags and a perso stream, and also starts a fetch of the item. Downloads either post
 * a ready URL or start server-side flattening. When flattening is needed, a second coroutine waits
 * for completion, refetches the item and calls download() again so the new Ready status is used.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.MultiVideoEvent
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.GetBirthdayUpsellCode
import com.valnezo.pnp.data.perso.ObserveVideoPerso
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoPlayerViewModel(
    private val observePerso: ObserveVideoPerso,
    private val removePerso: RemovePerso,
    private val observeFlatteningCompleted: ObserveFlatteningCompleted,
    private val flattenPersoItem: FlattenPersoItem,
    private val getAndUpdatePersoItem: GetAndUpdatePersoItem,
    private val showInKidsCorner: SetShowInKidsCorner,
    private val persoId: PersoId,
    private val isFeatureEnabled: IsFeatureEnabled,
    private val getBirthdayUpsellCode: GetBirthdayUpsellCode,
    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<VideoPersoItemViewState> {

    /**
     * Starts from the default state. The flag coroutines and perso emissions each write only their
     * own part, so the order they finish in does not matter.
     */
    private val stateStore = StateStore(VideoPersoItemViewState())
    /**
     * Holds the watcher started by startDownloadingFlatten, so a new flatten request cancels the
     * earlier watcher instead of stacking a second one.
     */
    private var observingFlattening: Job? = null
    val errorEvent = EventBus<UserError>()
    val downloadEvent = EventBus<Pair<VideoUrl, ProductTitle?>>()
    val multiDownloadEvent = EventBus<MultiVideoEvent>()
    val deletedItemEvent = EventBus<Unit>()
    var pendingCallPendingDto: PendingCallRequestDto? = null
    val birthdayUpsellCode = EventBus<PnpProductId>()

    var firstOpenCallConsumed = false
    var wasVideoPlayed = false
    /**
     * Copied from canDownload on every perso emission, both in init and in refreshPerso.
     */
    var isDownloadPermitted = false

    init {
        getScope().launch {
            val isEnabled = isFeatureEnabled { it.reaction_recorder }
            stateStore.setState { copy(canRecordReaction = isEnabled) }
        }
        getScope().launch {
            observePerso(persoId).collect {
                isDownloadPermitted = it.canDownload
                stateStore.setState {
                    // Builds the state fresh from the perso but keeps the stored canRecordReaction
                    // and hideUpsell, so a perso emission arriving after a flag result does not
                    // drop the flag.
                    VideoPersoItemViewState(it).copy(canRecordReaction = canRecordReaction, hideUpsell = hideUpsell)
                }
            }
        }
        getScope().launch {
            val isEnabled = isFeatureEnabled { it.disable_upsell }
            stateStore.setState { copy(hideUpsell = isEnabled) }
        }
        getScope().launch {
            fetchPerso()
        }
    }

    /**
     * On success only deletedItemEvent fires; on failure the reason goes to errorEvent.
     */
    fun deletePerso() {
        getScope().launch {
            val getState = removePerso(persoId)
            if (getState is Success) {
                deletedItemEvent.postEvent(Unit)
            }
            if (getState is Failure) {
                errorEvent.postEvent(getState.reason)
            }
        }
    }

    fun download() {
        val persoItem = stateStore.getCurrentState().perso

        // Multi-video items read multiDownloadStatus and post a MultiVideoEvent, while other items
        // read downloadStatus. Any other status, such as one still in progress, does nothing.
        if (persoItem?.type == PersoProductType.MULTI_VIDEO) {
            when (val info = persoItem.multiDownloadStatus) {
                is PersoDto.FlatteningStatus.Ready -> multiDownloadEvent.postEvent(
                    MultiVideoEvent(
                        info.url,
                        persoItem.title
                    )
                )
                is PersoDto.FlatteningStatus.ShouldFlatten -> startDownloadingFlatten(persoId)
                else -> Unit
            }
        } else {
            // With no perso loaded yet, info is null and the else branch ignores the tap.
            when (val info = persoItem?.downloadStatus) {
                is PersoDto.FlatteningStatus.Ready -> downloadEvent.postEvent(Pair(info.url, persoItem?.title))
                is PersoDto.FlatteningStatus.ShouldFlatten -> startDownloadingFlatten(persoId)
                else -> Unit
            }
        }
    }

    /**
     * Starts the flatten request and the completion watcher side by side. The watcher runs in
     * viewModelScope, not getScope(), and any previous watcher is cancelled first.
     */
    private fun startDownloadingFlatten(id: PersoId) {
        getScope().launch {
            val getState = flattenPersoItem(id, true)
            if (getState is Success) {
                fetchPerso()
            }
            if (getState is Failure) {
                errorEvent.postEvent(getState.reason)
            }
        }
        observingFlattening?.cancel()
        observingFlattening = viewModelScope.launch {
            checkFlatteningProgress()
        }
    }

    suspend fun checkFlatteningProgress() {
        // On each completion signal the item is refetched, and download() runs only if that fetch
        // succeeds. If the status is now Ready the file is posted; if it is still ShouldFlatten,
        // flattening starts again.
        observeFlatteningCompleted(getScope(), persoId).collect {
            fetchPerso { download() }
        }
    }

    /**
     * The callback runs only on a successful fetch; a failure posts its reason instead.
     */
    suspend fun fetchPerso(function: () -> Unit = {}) {
        val getState = getAndUpdatePersoItem(persoId)
        if (getState is Success) {
            function()
        }
        if (getState is Failure) {
            errorEvent.postEvent(getState.reason)
        }
    }

    override fun observeState() = stateStore.observe()

    /**
     * Overrides the reaction_recorder flag value once a purchase result is known.
     */
    fun onReactionRecorderPurchased(purchased: Boolean) {
        stateStore.setState { copy(canRecordReaction = purchased) }
    }

    /**
     * Repeats the init collector, launching one more collection of the perso stream on each call.
     */
    fun refreshPerso() {
        getScope().launch {
            observePerso(persoId).collect {
                isDownloadPermitted = it.canDownload
                stateStore.setState {
                    VideoPersoItemViewState(it).copy(canRecordReaction = canRecordReaction, hideUpsell = hideUpsell)
                }
            }
        }
    }

    /**
     * The persoId parameter shadows the constructor field, so the caller chooses which item to
     * update. Success posts nothing.
     */
    fun updateKidsCorner(persoId: PersoId, kidsCornerChecked: Boolean) {
        getScope().launch {
            val getState = showInKidsCorner(persoId, kidsCornerChecked)
            if (getState is Failure) {
                errorEvent.postEvent(getState.reason)
            }
        }
    }

    /**
     * A null code is posted as PnpProductId(""). A failure posts no event at all, not even an
     * error.
     */
    fun getBirthdayUpsellCode() {
        getScope().launch {
            val getState = getBirthdayUpsellCode.invoke()
            if (getState is Success) {
                birthdayUpsellCode.postEvent(getState.value ?: PnpProductId(""))
            }
        }
    }
}
