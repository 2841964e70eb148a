/*
 * Drives playback for a verdict update call. Sending a pending call request starts collecting
 * status updates keyed by pendingCallDto.persoId, but only if the request succeeds. Each status
 * becomes one of three UI events. A main-looper timer, started by waitUntilRunIncompleteVideo,
 * sets incompleteTimeReached. A COMPLETED status that arrives before the timer fires posts
 * playIncompleteVideo, and one that arrives after it posts unMute.
 */
package com.valnezo.pnp.ui.myCreations.verdictUpdate

import android.os.Handler
import android.os.Looper

import com.natpryce.Success
import com.valnezo.pnp.data.perso.VerdictUpdateDto
import com.valnezo.pnp.data.perso.VerdictUpdateStatus
import com.valnezo.pnp.data.perso.call.CreateCall
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.pusher.ObserveVerdictUpdateStatus
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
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
    val unMute = EventBus<Unit>()

    var incompleteTimeReached = false

    fun sendCall(pendingCall: PendingCallRequestDto) {
        scope.launch {
            val result = createCall(pendingCall)
            // Only a Success result starts observation; any other result is dropped without
            // posting an event.
            if (result is Success) {
                observePusher()
            }

        }
    }

    fun waitUntilRunIncompleteVideo(){
        // The delay is the seconds value times 1000, so 5 gives 5000 ms; a null
        // initiateIncompleteVideoTime throws NullPointerException here.
        handler.postDelayed({
            incompleteTimeReached = true
        },(verdictUpdateDto.initiateIncompleteVideoTime!! * 1000))
    }

    fun observePusher(){
        scope.launch {
            // collectLatest cancels work on a status when a newer one arrives, and the key comes
            // from pendingCallDto, not from the argument passed to sendCall.
            observeVerdictUpdateStatus(pendingCallDto.persoId).collectLatest {
                when(it){
                    VerdictUpdateStatus.ANSWERED ->{
                        playAnsweredVideo.postEvent(Unit)
                    }
                    VerdictUpdateStatus.COMPLETED ->{
                        if(!incompleteTimeReached){
                            playIncompleteVideo.postEvent(Unit)
                        }else{
                            unMute.postEvent(Unit)
                        }
                    }
                    else ->{}
                }
            }
        }
    }

    override fun onCleared() {
        // Drops the pending timer so the flag is not set after the view model is cleared.
        handler.removeCallbacksAndMessages(null)
    }
}
