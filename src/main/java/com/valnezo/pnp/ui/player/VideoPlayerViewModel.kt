/*
 * Backs a video player screen for one perso by keeping the perso, locale list, loading and upsell
 * flags in a state store that the UI observes, while one-off results go out on event buses.
 * Construction launches coroutines that observe the perso, fetch it again when the login state
 * changes, read the upsell feature flag and load the player widgets. Flattening is started through
 * flattenPersoItem, either to render the perso or to download it, and a single tracked Job listens
 * for completion signals and then fetches the perso again. On the download path each completion
 * also calls download() again, so a ready file is handed to the UI as an event. Billing,
 * analytics, reporting and kids-corner calls go straight to their injected services.
 */
package com.valnezo.pnp.ui.player

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.MultiVideoEvent
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.perso.FetchAndUpdateLatestPhoneNumber
import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.GetBirthdayUpsellCode
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.ObserveVideoPerso
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.ReportVideoWatched
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.data.perso.VideoSequence
import com.valnezo.pnp.data.perso.form.ReadPersoVideoSequence
import com.valnezo.pnp.data.profile.ObserveAnonymousStateChanged
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.download.DownloadActivity
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class VideoPlayerViewModel(
    private val observePerso: ObserveVideoPerso,
    private val getPersoItem: GetPersoItem,
    private val fetchAndUpdateLatestPhoneNumber: FetchAndUpdateLatestPhoneNumber,
    private val removePerso: RemovePerso,
    private val observeFlatteningCompleted: ObserveFlatteningCompleted,
    private val flattenPersoItem: FlattenPersoItem,
    private val getAndUpdatePersoItem: GetAndUpdatePersoItem,
    private val showInKidsCorner: SetShowInKidsCorner,
    private val persoId: PersoId,
    private val isFeatureEnabled: IsFeatureEnabled,
    private val getBirthdayUpsellCode: GetBirthdayUpsellCode,
    private val getContextUpsellCode: GetContextUpsell,
    private val readPersoVideoSequence: ReadPersoVideoSequence,
    private val getUpsellCodes: GetUpSellCodes,
    private val reportVideoWatched: ReportVideoWatched,
    private val billingRepository: BillingRepository,
    private val analyticsFacade: AnalyticsFacade,
    private val downloadActivity: DownloadActivity,
    private val fetchWidgetList: FetchWidgetList,
    private val observeAnonymousStateChanged: ObserveAnonymousStateChanged,
    getLocale: GetLocale,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope), StateEmitter<VideoPersoItemViewState> {

    /**
     * Private so that only this class changes the view state; the UI reads it through
     * observeState, starting from the defaults of VideoPersoItemViewState().
     */
    private val stateStore = StateStore(VideoPersoItemViewState())
    /**
     * Stays null until the "player" widget fetch succeeds, and is left unchanged if that fetch
     * fails.
     */
    val widgetState = StateStore<List<WidgetDto>?>(null)
    val errorEvent = EventBus<UserError>()
    val downloadEvent = EventBus<Pair<VideoUrl, ProductTitle?>>()
    val multiDownloadEvent = EventBus<MultiVideoEvent>()
    val deletedItemEvent = EventBus<Unit>()
    val birthdayUpsellCode = EventBus<Pair<PnpProductId, String>>()
    val contextUpSellCode = EventBus<PnpProductId>()
    val readVideoSequence = EventBus<VideoSequence>()
    val upsellCodes = EventBus<Collection<PnpProductId>>()
    val isUpSellDisabled = EventBus<Boolean>()
    val shouldGoBack = EventBus<Unit>()
    val billingError = EventBus<Unit>()
    val goBackAndReflatten = EventBus<Unit>()

    /**
     * Hands out the repository's own purchaseSuccess bus rather than a bus owned by this view
     * model.
     */
    fun billingPurchaseSuccess(): EventBus<Unit> = billingRepository.purchaseSuccess

    /**
     * Holds the single flattening observer, whether it was started to render or to download: the
     * start methods cancel and replace it, and observePersoStatus adds one only when none is
     * active.
     */
    private var observingFlattening: Job? = null
    var pendingCallPendingDto: PendingCallRequestDto? = null
    var firstOpenCallConsumed = false
    var isDownloadPermitted = false
    var wasVideoPlayed = false

    init {
        this.scope.launch {
            // The lambda picks the disable_upsell flag out of the feature set.
            val upsellDisabled = isFeatureEnabled.invoke { it.disable_upsell }
            stateStore.setState { copy(areUpsellDisabled = upsellDisabled) }
        }
        this.scope.launch {
            observePerso(persoId).collect { perso ->
                val locale = getLocale()
                // Updated on every perso emission, so it always reflects the latest perso seen.
                isDownloadPermitted = perso.canDownload
                // If the locale read fails, the previous localeList is kept instead of being
                // cleared.
                stateStore.setState { copy(perso = perso, localeList = locale.valueOrNull() ?: localeList) }
                // Runs after the perso is in the state: a perso still to render is flattened here.
                observePersoStatus(persoId)
            }
        }
        this.scope.launch {
            // The flow only signals that the user logged in or out, so the perso is fetched again.
            observeAnonymousStateChanged().collect {
                fetchPersoDownload()
            }
        }
        this.scope.launch {
            val upsellDisabled = isFeatureEnabled.invoke { it.disable_upsell }
            stateStore.setState { copy(areUpsellDisabled = upsellDisabled) }
        }

        this.scope.launch {
            // Initial fetch with no follow-up action; only a failure is visible here, as an
            // errorEvent.
            fetchPersoDownload()
        }

        this.scope.launch {
            // A failure is ignored, so widgetState keeps its previous value.
            val result = fetchWidgetList("player")
            if (result is Success) {
                val widgets = result.value
                widgetState.setState { widgets }
            }
        }
    }

    fun purchase(
        activity: Activity,
        pnpProductId: PnpProductId,
        name: String?,
        scenario: ScenarioId? = null
    ) {
        // A null name becomes a placeholder label; only a Failure returned by buy posts
        // billingError.
        val result = billingRepository.buy(activity, pnpProductId, name ?: "button_name_undefined", scenario)
        if (result is Failure) {
            billingError.postEvent()
        }
    }

    private suspend fun fetchPerso(
        id: PersoId,
        isReFlatten: Boolean
    ) {
        // Success only clears isLoading, and the fetched perso is not written into the state here;
        // a failure reason goes to errorEvent.
        val result = getAndUpdatePersoItem(id)
        if (result is Success) {
            stateStore.setState { copy(isLoading = false) }
        }
        if (result is Failure) {
            errorEvent.postEvent(result.reason)
        }
    }

    private suspend fun fetchPersoDownload(
        then: () -> Unit = {}
    ) {
        // The then callback runs only on success, which lets the download flow retry download()
        // after a refresh.
        val result = getAndUpdatePersoItem(persoId)
        if (result is Success) {
            then.invoke()
        }
        if (result is Failure) {
            errorEvent.postEvent(result.reason)
        }
    }

    fun refreshPerso() {
        scope.launch {
            // The result is discarded, so a failure here reaches no event.
            fetchAndUpdateLatestPhoneNumber(persoId)
        }
    }

    fun deletePerso() {
        scope.launch {
            // Success posts deletedItemEvent and failure posts its reason to errorEvent, so the
            // screen can react either way.
            val result = removePerso(persoId)
            if (result is Success) {
                deletedItemEvent.postEvent(Unit)
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    fun getBirthdayUpsellCode(buttonName: String) {
        scope.launch {
            val result = getBirthdayUpsellCode.invoke()
            if (result is Success) {
                // The code is paired with the button name the caller passed in; a failed lookup
                // posts nothing.
                birthdayUpsellCode.postEvent(Pair(result.value ?: PnpProductId(""), buttonName))
            }
        }
    }

    fun getContextUpsellCode() {
        scope.launch {
            // A null result posts no event.
            getContextUpsellCode.invoke()?.let { contextUpSellCode.postEvent(it) }
        }
    }

    fun readVideoSequence(persoId: PersoId) {
        scope.launch {
            readPersoVideoSequence(persoId)?.let { readVideoSequence.postEvent(it) }
        }
    }

    // Renamed on the JVM to avoid clashing with the getter of upsellCodes
    @JvmName("getUpsellCodes_2")
    fun getUpsellCodes() {
        scope.launch {
            // The lambda picks the reaction_recorder entry, and the resulting codes are always
            // posted, even when the collection is empty.
            val productList = getUpsellCodes.invoke { it.reaction_recorder }
            upsellCodes.postEvent(productList)
        }
    }

    fun isFeatureEnabled() {
        scope.launch {
            // Reads the same disable_upsell flag as init, but posts it as an event instead of
            // storing it in the state.
            isUpSellDisabled.postEvent(isFeatureEnabled.invoke { it.disable_upsell })
        }
    }

    fun buildTagsBundle(scenarioId: ScenarioId) {
        scope.launch {
            TagsBundleTrigger(scenarioId).trigger()
        }
    }

    fun reportVideo(persoId: PersoId) {
        scope.launch {
            reportVideoWatched(persoId)
        }
    }

    fun download() {
        // Multi-video persos are read from multiDownloadStatus and posted as a MultiVideoEvent;
        // every other type is read from downloadStatus and posted as a url and title pair. Ready
        // posts an event, ShouldFlatten starts a flatten for download, and any other status, such
        // as flattening in progress, does nothing, so a tap at that point is ignored.
        val currentState = stateStore.currentState
        if (currentState.perso?.type == PersoProductType.MULTI_VIDEO) {
            when (val multiStatus = currentState.perso.multiDownloadStatus) {
                is PersoDto.FlatteningStatus.Ready -> multiDownloadEvent.postEvent(
                    MultiVideoEvent(multiStatus.url, currentState.perso.title)
                )

                is PersoDto.FlatteningStatus.ShouldFlatten -> {
                    startDownloadingFlatten(persoId)
                }

                else -> {}
            }
        } else {
            // Launch the download
            when (val downloadStatus = currentState.perso?.downloadStatus) {
                is PersoDto.FlatteningStatus.Ready -> downloadEvent.postEvent(downloadStatus.url to currentState.perso?.title)
                is PersoDto.FlatteningStatus.ShouldFlatten -> {
                    startDownloadingFlatten(persoId)
                }

                else -> {}
            }
        }
    }

    fun updateKidsCorner(persoId: PersoId, kidsCornerChecked: Boolean) {
        scope.launch {
            // Only a failure is reported; a success changes nothing here.
            val result = showInKidsCorner(persoId, kidsCornerChecked)
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    private fun startDownloadingFlatten(id: PersoId) {
        scope.launch {
            // Runs alongside the observer launched below, so the completion listener is already in
            // place while the flatten request is still in flight.
            val result = flattenPersoItem(
                persoId = id,
                isDownloading = true
            )
            if (result is Success) {
                fetchPersoDownload()
            }
        }
        // Cancelling first leaves a single listener that refetches and retries the download.
        observingFlattening?.cancel()
        observingFlattening = viewModelScope.launch {
            checkDownloadFlatteningProgress()
        }
    }

    override fun observeState(): Flow<VideoPersoItemViewState> = stateStore.observe()

    // Each time flattening completes, refresh the perso and retry the download
    private suspend fun checkDownloadFlatteningProgress() {
        observeFlatteningCompleted(
            scope = scope,
            persoId = persoId,
        ).collect { completed ->
            if (completed != null) {
                // Each non-null completion fetches the perso again and then calls download(). If
                // the refreshed status is Ready the file is posted; if it is still ShouldFlatten,
                // another flatten is started.
                fetchPersoDownload { download() }
            }
        }
    }

    fun observePersoStatus(id: PersoId) {
        scope.launch {
            // Decides from the flattening field of the current view state, once for each perso
            // emission routed here from init.
            when (val currentFlattening = stateStore.currentState.flattening) {
                is PersoDto.FlatteningStatus.Ready -> {
                    // already flatten, nothing to do ..
                }
                is PersoDto.FlatteningStatus.ShouldFlatten -> {
                    startFlatten(id)
                }
                is PersoDto.FlatteningStatus.FlattenInProgress -> {
                    // Called on every perso emission, so this guard keeps observers from piling up
                    // while flattening is in progress.
                    if (observingFlattening?.isActive != true) {
                        observingFlattening = viewModelScope.launch {
                            checkFlatteningProgress(id)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun startFlatten(id: PersoId) {
        scope.launch {
            // Same pattern as startDownloadingFlatten but with isDownloading false, and success
            // calls fetchPerso rather than the download refresh.
            val result = flattenPersoItem(
                persoId = id,
                isDownloading = false
            )
            if (result is Success) {
                fetchPerso(id, isReFlatten = true)
            }
        }
        // Replaces any running observer, including one started for a download.
        observingFlattening?.cancel()
        observingFlattening = viewModelScope.launch {
            checkFlatteningProgress(id)
        }
    }

    private suspend fun checkFlatteningProgress(id: PersoId) {
        observeFlatteningCompleted(
            scope = scope,
            persoId = id,
        ).collect { completed ->
            if (completed != null) {
                // Null signals are skipped; each real completion refetches the perso and clears
                // isLoading on success.
                fetchPerso(id, isReFlatten = false)
            }
        }
    }

    fun logViewItem(item: PnpProductId) {
        // Passed straight to analytics with no state change.
        analyticsFacade.logViewItem(item)
    }

    fun onReactionRecorderPurchased(isReflatState: Boolean) {
        // The flag is stored either way, and goBackAndReflatten is posted only when it is true.
        stateStore.setState { copy(canUserRecordReaction = isReflatState) }
        if (isReflatState) {
            goBackAndReflatten.postEvent()
        }
    }

    fun downloadActivity(url: String, title: String?) {
        // Forwards the url and title as given to the injected download action.
        downloadActivity.invoke(url, title)
    }

}
