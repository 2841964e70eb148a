/*
 * Loads call history for one persoId into a StateStore that observeState exposes, and deletes
 * scheduled calls for that persoId. Loading starts from init. A successful delete reloads the
 * history, then posts goToPlaceCall or showSuccessRemovedInfo. Failures from either use case are
 * posted to errorEvent and leave the state unchanged.
 */
package com.valnezo.pnp.ui.parent.perso

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.call.DeleteScheduledCall
import com.valnezo.pnp.data.perso.call.GetCallHistory
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AudioPlayerViewModel(private val persoId: PersoId, private val getCallHistory: GetCallHistory, private val deleteScheduledCall: DeleteScheduledCall, scope: CoroutineScope? = null) : BaseViewModel(scope = scope),
    StateEmitter<AudioPlayerViewState> {

    val errorEvent = EventBus<UserError>()
    val showSuccessRemovedInfo = EventBus<Unit>()
    val goToPlaceCall = EventBus<Unit>()

    /**
     * Starts with callsList null, which callButtonsVisible treats as showing the call buttons.
     */
    private val stateStore: StateStore<AudioPlayerViewState> = StateStore(AudioPlayerViewState())

    init {
        getCallHistory()
    }

    /**
     * Returns at once; callsList keeps its previous value until the launched call completes.
     */
    fun getCallHistory() {
        scope.launch {
            when (val result = getCallHistory.invoke(persoId)) {
                is Success -> stateStore.setState { copy(callsList = result.value) }
                is Failure -> errorEvent.postEvent(result.reason)
            }
        }
    }

    override fun observeState(): Flow<AudioPlayerViewState> = stateStore.observe()

    fun removeScheduleCall(scheduleId: ScheduledCallId, showPlaceCall: Boolean) {
        scope.launch {
            when (val result = deleteScheduledCall.invoke(scheduleId, persoId)) {
                is Success -> {
                    // The reload runs in its own coroutine, so the event below can be posted
                    // before callsList reflects the deletion.
                    getCallHistory()
                    if (showPlaceCall) {
                        goToPlaceCall.postEvent(Unit)
                    } else {
                        showSuccessRemovedInfo.postEvent(Unit)
                    }
                }
                is Failure -> errorEvent.postEvent(result.reason)
            }
        }

    }
}
