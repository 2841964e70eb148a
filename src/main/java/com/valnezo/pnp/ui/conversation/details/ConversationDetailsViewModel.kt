/*
 * Drives the details screen for one perso. Its state starts as Loading and becomes Loaded once the
 * locally observed perso and the profile first emit together, using asset URLs fetched once up
 * front. Later calls refine that Loaded state by loading conversation messages or a fresh API copy
 * of the perso, and each acts only when the state is already Loaded. Deletion removes the perso
 * remotely, then locally, and reports the outcome through one of two event buses. The TTS methods
 * only forward analytics events for this perso.
 */
package com.valnezo.pnp.ui.conversation.details

import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.analytics.tts.TrackTtsLaunch
import com.valnezo.pnp.analytics.tts.TtsEntryPoint
import com.valnezo.pnp.analytics.tts.TtsErrorReason
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.ecommerce.PurchaseSuccessEmitter
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.conversation.GetConversation
import com.valnezo.pnp.repositories.PersoRepository
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ConversationDetailsViewModel(
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val getPersoItem: GetPersoItem,
    private val removePerso: RemovePerso,
    private val getConversation: GetConversation,
    private val persoId: PersoId,
    private val profileRepository: ProfileRepository,
    private val persoRepository: PersoRepository,
    private val purchaseSuccessEmitter: PurchaseSuccessEmitter,
    private val trackTtsLaunch: TrackTtsLaunch,
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope) {

    /**
     * Every writer copies the current Loaded value, so fields set by other methods, such as
     * messages, are kept.
     */
    private val _uiState =
        MutableStateFlow<ConversationDetailsViewState>(ConversationDetailsViewState.Loading)
    val uiState = _uiState.asStateFlow()
    val errorEvent = EventBus<UserError>()
    val deletedItemEvent = EventBus<Unit>()

    init {
        viewModelScope.launch {
            val assets = cachingGetAssetUrls()
            // A failed call yields null here, which only matters when the local store has no copy
            // of the perso.
            val apiRefreshedPerso = getPersoItem(persoId).valueOrNull()

            // The locally stored perso wins; the API result is only a fallback
            persoRepository.observePersoItem(persoId).combine(
                profileRepository.getAndObserveProfile()
            ) { roomPerso, profile -> (roomPerso ?: apiRefreshedPerso) to profile}
                .collect { (perso, profile) ->
                    val curState = _uiState.value as? ConversationDetailsViewState.Loaded
                    // Copying keeps previously loaded messages across each re-emission. Only the
                    // first emission builds a fresh Loaded state, which replaces Loading.
                    _uiState.value = curState?.copy(assetsUrls = assets, perso = perso, profile = profile)
                        ?: ConversationDetailsViewState.Loaded(
                            assetsUrls = assets,
                            perso = perso,
                            profile = profile
                        )
                }
        }
    }

    fun onLaunchAttempted() {
        trackTtsLaunch.attempted(persoId, TtsEntryPoint.PERSO_ITEM_DETAIL)
    }

    fun onMicrophonePermissionRefused(permanently: Boolean) {
        // When permanently is true, the permanently-denied reason is sent. When it is false, the
        // plain denial is sent.
        trackTtsLaunch.failed(
            persoId = persoId,
            error = if (permanently) TtsErrorReason.MIC_PERMISSION_DENIED_PERMANENTLY
            else TtsErrorReason.MIC_PERMISSION_DENIED,
        )
    }

    fun observePurchaseSuccess(): Flow<Unit> = purchaseSuccessEmitter.purchaseSuccess

    fun getTranscript() {
        viewModelScope.launch {
            // Nothing happens unless the state is Loaded and the perso is a conversation with a
            // non-null id.
            val state =
                _uiState.value as? ConversationDetailsViewState.Loaded
                    ?: return@launch
            val typ = state.perso?.type
            if (typ is PersoDto.Type.Conversation) {
                val id = typ.id ?: return@launch
                val result = getConversation(id)
                if (result is Success) {
                    (_uiState.value as? ConversationDetailsViewState.Loaded)?.let {
                        _uiState.value = it.copy(messages = result.value.messages)
                    }
                }
            }
        }
    }

    fun refreshPerso() {
        scope.launch {
            // An API failure, a missing profile or a state that is not yet Loaded each end the
            // refresh with no state change.
            val apiRefreshedPerso = getPersoItem(persoId)
            if (apiRefreshedPerso !is Success) return@launch

            val perso = apiRefreshedPerso.value
            val profile = profileRepository.getOrFetchProfile() ?: return@launch

            val curState =
                _uiState.value as? ConversationDetailsViewState.Loaded ?: return@launch
            _uiState.value = curState.copy(perso = perso, profile = profile)
        }
    }

    fun deletePerso() {
        scope.launch {
            // The local copy is dropped only after the remote removal succeeds, and then the
            // deleted event is posted. A failure posts its reason to errorEvent instead.
            val result = removePerso(persoId)
            if (result is Success) {
                persoRepository.removePerso(persoId)
                deletedItemEvent.postEvent(Unit)
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }
}
