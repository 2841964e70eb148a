// Stands in for Microsoft Clarity (com.microsoft.clarity:clarity), which is not served here: a session-recording
// service. The app never starts a session (no Clarity.initialize), so there is nothing to mask or pause.
package com.microsoft.clarity

import android.view.View

object Clarity {

    /** Would keep [view] out of the recording. */
    @JvmStatic
    fun maskView(view: View) = Unit

    /** Would stop the recording until it is resumed. */
    @JvmStatic
    fun pause() = Unit
}
