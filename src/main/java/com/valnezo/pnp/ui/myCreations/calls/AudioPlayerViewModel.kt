/*
 * Drives the call screen for one perso. On creation it collects the perso's details, maps them to
 * a CallPersoDto, reloads the call history and stores both in the StateStore, then acts on the
 * audio's flattening status. That status either starts a flatten request or watches a completion
 * stream that refetches the perso. A second collector reloads the history on each status event.
 * Public actions delete a scheduled call or the perso and report through the EventBus fields, with
 * every failure posted to errorEvent.
 */
package com.valnezo.pnp.ui.myCreations.calls

import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.CallPersoDto
import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.ObserveCallPerso
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.ScheduledCallDto
import com.valnezo.pnp.data.perso.call.DeleteScheduledCall
import com.valnezo.pnp.data.perso.call.GetCallHistory
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.persistence.perso.SelectCallPersoDetails
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.pusher.ObserveVerdictUpdateStatus
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AudioPlayerViewModel(
    private val persoId: PersoId,
    private val removePerso: RemovePerso,
    private val getCallHistory: GetCallHistory,
    private val deleteScheduledCall: DeleteScheduledCall,
    private val getAndUpdatePersoItem: GetAndUpdatePersoItem,
    private val observeFlatteningCompleted: ObserveFlatteningCompleted,
    private val flattenPersoItem: FlattenPersoItem,
    private val observeCallPerso: ObserveCallPerso,
    private val observeCallStatus: ObserveVerdictUpdateStatus,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope),
    StateEmitter<AudioPlayerViewState> {

    /**
     * Holds the flattening-completion watcher, launched in viewModelScope rather than the injected
     * scope; both places that start one cancel the previous job first, so only one watcher runs at
     * a time.
     */
    private var observingFlattening: Job? = null
    val errorEvent = EventBus<UserError>()
    val showSuccessRemovedInfo = EventBus<Unit>()
    val goToPlaceCall = EventBus<Unit>()
    val deletedItemEvent = EventBus<Unit>()

    private val stateStore = StateStore(AudioPlayerViewState())
    override fun observeState() = stateStore.observe()

    // System
    init {
        this.scope.launch {
            // Each emission of the details refetches the history, so details and calls are stored
            // together in one state update. A failed history fetch leaves the state unchanged and
            // only posts the error. observePersoStatus runs after every successful update because
            // it reads the persoDto just set.
            observePersoForCall(persoId).collect { details ->
                val result = getCallHistory.invoke(persoId)
                if (result is Success) {
                    val callList = result.value
                    stateStore.setState {
                        copy(persoDto = details.toDto(), callsList = callList)
                    }
                    observePersoStatus()
                }
                if (result is Failure) {
                    errorEvent.postEvent(result.reason)
                }
            }
        }
        // The call's status events (callStatusUpdate) reload the history, so its row shows how the
        // call ended.
        this.scope.launch {
            observeCallStatus(persoId).collect { getCallHistory() }
        }
    }

    private fun observePersoStatus() {
        scope.launch {
            val dto = stateStore.currentState.persoDto

            // A null dto, or a Ready or any other status, does nothing; only ShouldFlatten and
            // FlattenInProgress start work.
            when (dto?.callVideoStreamingFlattening) {
                is PersoDto.FlatteningStatus.Ready -> {}
                is PersoDto.FlatteningStatus.ShouldFlatten -> {
                    startFlatten(persoId)
                }
                is PersoDto.FlatteningStatus.FlattenInProgress -> {
                    observingFlattening?.cancel()
                    observingFlattening = viewModelScope.launch {
                        checkFlatteningProgress(persoId)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Two coroutines start at once: one sends the flatten request and refetches the perso on
     * success, the other watches for completion whether or not the request succeeds.
     */
    private fun startFlatten(id: PersoId) {
        scope.launch {
            val result = flattenPersoItem(id)
            if (result is Success) {
                fetchPerso(id, forceFlatten = true)
            }
        }
        observingFlattening?.cancel()
        observingFlattening = viewModelScope.launch {
            checkFlatteningProgress(id)
        }
    }

    /**
     * Only a failed refetch is acted on here, by posting its reason to errorEvent.
     */
    private suspend fun fetchPerso(id: PersoId, forceFlatten: Boolean) {
        val result = getAndUpdatePersoItem(id)
        if (result is Failure) {
            errorEvent.postEvent(result.reason)
        }
    }
    private suspend fun checkFlatteningProgress(persoId: PersoId) {
        // A null emission means not yet completed and is skipped; each non-null one triggers a
        // refetch. Collection lasts until the job is cancelled or the flow ends.
        observeFlatteningCompleted.invoke(scope, persoId).collect { completed ->
            if (completed != null) {
                fetchPerso(persoId, forceFlatten = false)
            }
        }
    }

    // Base Data
    fun getCallHistory() {
        scope.launch {
            val result = getCallHistory.invoke(persoId)
            if (result is Success) {
                val calls = result.value
                stateStore.setState {
                    copy(callsList = calls)
                }
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    /**
     * On success the history reload is launched separately, so the follow-up event is posted
     * without waiting for it; showPlaceCall true sends goToPlaceCall, false sends
     * showSuccessRemovedInfo.
     */
    fun removeScheduleCall(scheduleId: ScheduledCallId, showPlaceCall: Boolean) {
        scope.launch {
            val result = deleteScheduledCall(scheduleId, persoId)
            if (result is Success) {
                getCallHistory()
                if (showPlaceCall) {
                    goToPlaceCall.postEvent(Unit)
                } else {
                    showSuccessRemovedInfo.postEvent(Unit)
                }
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    fun deletePerso() {
        scope.launch {
            val result = removePerso(persoId)
            if (result is Success) {
                deletedItemEvent.postEvent(Unit)
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    /**
     * Re-emits each item of observeCallPerso unchanged; being a cold flow, observation starts only
     * when it is collected.
     */
    fun observePersoForCall(id: PersoId): Flow<SelectCallPersoDetails> {
        return flow {
            observeCallPerso(id).collect {
                emit(it)
            }
        }
    }

    // Mapping
    fun SelectCallPersoDetails.toDto(): CallPersoDto {
        // The non-null assertions require callStreamingFlattening, and when scheduledCallId is set
        // every other scheduled-call field, to be present, or the mapping throws. A missing start
        // or archive time defaults to the current instant, and a missing estimate to 0.
        return CallPersoDto(
            title = this.title,
            createdAt = this.createdAt,
            recipient = this.recipient,
            recipientImageUrl = this.recipientPicture,
            preview = this.preview,
            formId = formId,
            audioUrl = audioUrl(this.callStreamingFlattening!!),
            scheduledCall = if (this.scheduledCallId != null) {
                ScheduledCallDto(
                    id = this.scheduledCallId!!,
                    time = this.scheduledCallTime!!,
                    countryCodeNumber = this.scheduledCallCountryCode!!,
                    countryCode = this.scheduledCallCode!!,
                    phoneNumber = this.scheduledCallPhoneNumber!!,
                )
            } else null,
            persoLocale = persoLanguage,
            callVideoStreamingFlattening = callStreamingFlattening,
            flatteningTimeEstimate = this.flatteningTimeEstimate ?: 0L,
            startedAt = this.startedAt ?: Instant.now(),
            archivedAt = this.archivedAt ?: Instant.now(),
        )
    }

    /**
     * Only a Ready status carries a URL; any other status yields null, so no audio URL is set.
     */
    private fun audioUrl(status: PersoDto.FlatteningStatus<AudioUrl>): AudioUrl? {
        return when (status) {
            is PersoDto.FlatteningStatus.Ready -> status.url
            else -> null
        }
    }
}
