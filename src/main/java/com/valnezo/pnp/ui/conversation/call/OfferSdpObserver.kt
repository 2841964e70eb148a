/*
 * Bridges WebRTC's callback-based createOffer into a suspended coroutine. The created offer
 * resumes it normally, while a null offer or a failure resumes it with an exception.
 */
package com.valnezo.pnp.ui.conversation.call

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

import timber.log.Timber

/** One-shot SdpObserver that resumes [cont] with the created offer. */
internal class OfferSdpObserver(private val cont: Continuation<SessionDescription>) : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription?) {
        if (sdp != null) cont.resume(sdp) else cont.resumeWithException(IllegalStateException("Offer SDP is null"))
    }

    override fun onCreateFailure(msg: String?) {
        Timber.i("DEBUG-SDP : $msg")
        cont.resumeWithException(Exception("Offer creation failed: $msg"))
    }

    override fun onSetSuccess() {}
    /**
     * The set callbacks only log and never resume cont, because this observer serves offer
     * creation only.
     */
    override fun onSetFailure(msg: String?) {
        Timber.i("DEBUG-SDP : $msg")
    }
}
