package com.valnezo.pnp.ui.player.worker

/**
 * State of a render done on the device: running, uploaded, or failed.
 */
sealed interface DeviceRender {
    /** Drawing frames on the device; [percent] is null when no progress is known yet. */
    data class Running(val percent: Double?) : DeviceRender

    /** The render is stored and uploaded. */
    data object Uploaded : DeviceRender

    /** Something went wrong; [serverAsked] = the server was asked to render instead. */
    data class Failed(val serverAsked: Boolean) : DeviceRender
}
