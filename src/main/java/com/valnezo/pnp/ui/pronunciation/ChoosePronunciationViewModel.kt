/*
 * Drives a screen for choosing a name pronunciation. Each name change fetches a pronunciation list
 * and writes either the list or a cleared loading flag into a StateStore, which the view reads
 * through observeState. One-off outcomes go out on EventBus fields instead of the state: errors,
 * upsell codes, whether recording is enabled and the pronunciation to go back with. The nested
 * delegate shares the same scope and StateStore, and sets isFetchingPermission while it waits on
 * the login state to choose between the recording and upsell routes.
 */
package com.valnezo.pnp.ui.pronunciation

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciationList
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.data.pronunciation.PronunciationList
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChoosePronunciationViewModel(
    private val fetchMatches: FetchNamePronunciationList,
    private val getUpsellCodes: GetUpSellCodes,
    private val isRecordingNamePronunciationEnabled: IsRecordingNamePronunciationEnabled,
    observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    isFeatureEnabled: IsFeatureEnabled,
    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<ChoosePronunciationViewState> {

    /**
     * Holds the single observed view state; every update copies the previous state through
     * setState.
     */
    private val stateStore = StateStore(ChoosePronunciationViewState())

    private var fetchJob: Job? = null

    private fun fetchData(name: String) {
        // Loading is raised before the launch, and both showPronunciations and showError lower it
        // again.
        stateStore.setState { s -> s.copy(isLoading = true) }
        // A fetch still running for an earlier name is cancelled before the new one starts.
        fetchJob?.cancel()
        fetchJob = scope.launch {
            when(val result = fetchMatches(name)) {
                is Success -> showPronunciations(result.value)
                is Failure -> showError(result.reason)
            }
        }
    }

    private fun showPronunciations(list: PronunciationList) {
        // A new list clears the chosen code, so a code picked for the previous name does not carry
        // over.
        stateStore.setState { s ->
            s.copy(data = list, chosen = null, isLoading = false)
        }
    }

    /**
     * Only the loading flag changes, so the previously shown list and chosen code stay in place
     * while the error is posted as an event.
     */
    private fun showError(e: UserError) {
        stateStore.setState { s ->
            s.copy(isLoading = false)
        }
        showError.postEvent(e)
    }

    val showError = EventBus<UserError>()
    val upsellCodes = EventBus<Collection<PnpProductId>>()
    val isRecordingEnabled = EventBus<Boolean>()
    val goBack = EventBus<Pronunciation>()

    fun onAlternativeChosen(code: NamePronunciationCode) {
        stateStore.setState { s -> s.copy(chosen = code) }
    }

    fun onNameChanged(name: String) {
        fetchData(name)
    }


    /**
     * The lambda given to getUpsellCodes selects reaction_recorder, and the resulting codes are
     * posted as a single event.
     */
    fun loadUpsellCodes() {
        scope.launch {
            val codes = getUpsellCodes {
                it.reaction_recorder
            }
            upsellCodes.postEvent(codes)
        }
    }

    fun isRecordingNamePronunciationEnabled() {
        scope.launch {
            isRecordingEnabled.postEvent(isRecordingNamePronunciationEnabled.invoke())
        }
    }

    override fun observeState(): Flow<ChoosePronunciationViewState> =
        stateStore.observe()


    /**
     * Falls back to the first of the current pronunciations; with an empty list or a null dto, no
     * goBack event is posted.
     */
    fun navigateBackWithoutSelection() {
        val defaultSelection = stateStore.currentState.pronunciations.firstOrNull()
        defaultSelection?.dto?.let { goBack.postEvent(it) }
    }


    class RequestNewPronunciationDelegate(private val scope: CoroutineScope,
                                          val stateStore: StateStore<ChoosePronunciationViewState>,
                                          val isFeatureEnabled: IsFeatureEnabled,
                                          private val observeIsUserLoggedIn: ObserveIsUserLoggedIn) {

        val navigateToUpsell = EventBus<String>()
        val navigateToRecording = EventBus<Unit>()

        /**
         * Because onEach sits before filter, every login emission, true or false, posts a
         * navigation event and clears isFetchingPermission. Collection stops at the first true.
         * For example, emissions false then true post upsell first, then recording if
         * name_submission is enabled, and the collection then ends.
         */
        fun onRequestNameClick(buttonName: String) {
            scope.launch {
                stateStore.setState { s -> s.copy(isFetchingPermission = true) }
                // Handles every login state change until the user is logged in
                observeIsUserLoggedIn()
                    .onEach { isLoggedIn ->
                        if (isLoggedIn && isFeatureEnabled { it.name_submission }) {
                            navigateToRecording.postEvent()
                        } else {
                            navigateToUpsell.postEvent(buttonName)
                        }
                        stateStore.setState { s -> s.copy(isFetchingPermission = false) }
                    }
                    .filter { it }
                    .first()
            }
        }
    }

    /**
     * Built with this view model's scope and stateStore, so the delegate's isFetchingPermission
     * updates appear in the same observed state. stateStore is declared above, so it is already
     * initialised here.
     */
    val requestNewDelegate = RequestNewPronunciationDelegate(this.scope, stateStore, isFeatureEnabled, observeIsUserLoggedIn)

}
