package com.valnezo.pnp.data.flattening

/**
 * Non-identifying device + signal snapshot (`device`).
 *
 * Only OS version, manufacturer and model, plus the [DeviceSignals] used for
 * `cores`/`memoryGb`/`network`.
 */
internal data class RenderStatsDevice(
    /** The Android OS version string. */
    val osVersion: String,
    /** The device manufacturer. */
    val manufacturer: String,
    /** The device model. */
    val model: String,
    /** The signal snapshot the header reads `cores`/`memoryGb`/`network` from. */
    val signals: DeviceSignals,
)
