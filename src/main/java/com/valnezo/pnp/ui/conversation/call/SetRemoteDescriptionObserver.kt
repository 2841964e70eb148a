/*
 * Adapts WebRTC's setRemoteDescription callback to a suspended coroutine, which resumes with Unit
 * on success or with an exception when setting fails.
 */
package com.valnezo.pnp.ui.conversation.call

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

import timber.log.Timber

internal class SetRemoteDescriptionObserver(private val cont: Continuation<Unit>) : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription?) {}
    override fun onSetSuccess() = cont.resume(Unit)
    /**
     * The create callbacks don't apply when a description is being set, so they only log and never
     * resume.
     */
    override fun onCreateFailure(error: String?) {
        Timber.i("DEBUG-SDP : $error")
    }

    override fun onSetFailure(error: String?) {
        Timber.i("DEBUG-SDP : $error")
        cont.resumeWithException(Exception("SetRemoteDescription failed: $error"))
    }
}
