/*
 * Shows or hides a Cast button depending on whether cast devices are available, and ends the
 * current cast session on request. A state listener is registered while the button is attached to
 * a window and removed when it detaches. Every Cast call goes through the nullable castContext, so
 * with no context these calls do nothing.
 */
package com.valnezo.pnp.video.cast

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener

class CastManager(
    private val context: Context
) {
    val castContext: CastContext? = CastContext.getSharedInstance()

    fun setupCastButton(mediaRouteButton: MediaRouteButton) {
        // This only ever makes the button visible; hiding it is left to the layout's initial state
        // and the listener below.
        if (castContext != null && castContext.castState != CastState.NO_DEVICES_AVAILABLE) {
            mediaRouteButton.isVisible = true
        }
        val listener = CastStateListener { state ->
            mediaRouteButton.isVisible = state != CastState.NO_DEVICES_AVAILABLE
        }
        // If the button is already attached, the attach callback will not fire for that attach, so
        // the listener is registered here directly.
        if (mediaRouteButton.isAttachedToWindow) addCastStateListener(listener)
        mediaRouteButton.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = addCastStateListener(listener)
            override fun onViewDetachedFromWindow(v: View) {
                castContext?.removeCastStateListener(listener)
            }
        })
        CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton)
    }

    fun addCastStateListener(castStateListener: CastStateListener) {
        castContext?.addCastStateListener(castStateListener)
    }

    fun endCurrentCastSessionWhenCasting() {
        // Passing true asks the Cast framework to stop casting on the receiver as well, not only
        // to disconnect.
        castContext?.sessionManager?.endCurrentSession(true)
    }
}
