package com.valnezo.pnp.ui.sharedPlayer.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Consumes taps on the end card without acting on them. */
internal object EndCardTapBlocker : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The empty onTap still lets detectTapGestures consume the tap, so nothing acts on it.
        detectTapGestures(onTap = { })
    }
}
