/*
 * Runs the screen logic for a verdict update call and turns status pushes into playback events.
 * sendCall creates the call, and only on a Success result does it start observePusher, which
 * collects status updates for the perso. ANSWERED posts playAnsweredVideo. COMPLETED posts either
 * playIncompleteVideo or onVideoCompleted, depending on whether the timer started by
 * waitUntilRunIncompleteVideo has already fired. The handler holds that timer and is emptied in
 * onCleared.
 */
package com.valnezo.pnp.ui.parent.perso.verdict_update

import android.os.Handler
import android.os.Looper
import com.natpryce.Success
import com.valnezo.pnp.data.perso.VerdictUpdateDto
import com.valnezo.pnp.data.perso.VerdictUpdateStatus
import com.valnezo.pnp.data.perso.call.CreateCall
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.pusher.ObserveVerdictUpdateStatus
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VerdictUpdatePlayerViewModel(
    val pendingCallDto: PendingCallRequestDto,
    var verdictUpdateDto: VerdictUpdateDto,
    private val createCall: CreateCall,
    private val observeVerdictUpdateStatus: ObserveVerdictUpdateStatus,
    val handler: Handler = Handler(Looper.getMainLooper()),
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    val playAnsweredVideo = EventBus<Unit>()
    val playIncompleteVideo = EventBus<Unit>()
    /**
     * Stays false until the delayed task posted by waitUntilRunIncompleteVideo runs, so a
     * COMPLETED status that arrives earlier plays the incomplete video instead.
     */
    var incompleteTimeReached = false
    val onVideoCompleted = EventBus<Unit>()

    fun observePusher() {
        scope.launch {
            observeVerdictUpdateStatus(pendingCallDto.persoId).collect {
                when (it) {
                    VerdictUpdateStatus.COMPLETED -> {
                        // With this check, the same COMPLETED status leads to different events
                        // depending only on timing against the delay.
                        if (!incompleteTimeReached) {
                            playIncompleteVideo.postEvent(Unit)
                        } else {
                            onVideoCompleted.postEvent(Unit)
                        }
                    }
                    VerdictUpdateStatus.ANSWERED -> playAnsweredVideo.postEvent(Unit)
                }
            }
        }
    }

    override fun onCleared() {
        // Passing null removes every pending callback and message, including the incomplete-time
        // task, so it cannot run after the model is gone.
        handler.removeCallbacksAndMessages(null)
    }

    fun sendCall(pendingCall: PendingCallRequestDto) {
        scope.launch {
            // Any result other than Success falls through the when and does nothing, so status
            // observation never starts for a failed call.
            when (createCall(pendingCall)) {
                is Success -> {
                    observePusher()
                }
            }
        }
    }

    fun waitUntilRunIncompleteVideo() {
        // The delay is the DTO's value in seconds converted to milliseconds, e.g. 5 gives 5000 ms;
        // the !! throws if initiateIncompleteVideoTime is null.
        handler.postDelayed({
            incompleteTimeReached = true
        }, verdictUpdateDto.initiateIncompleteVideoTime!! * 1000)
    }
}
