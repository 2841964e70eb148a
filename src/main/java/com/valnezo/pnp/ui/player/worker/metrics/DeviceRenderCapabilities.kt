/*
 * Declares core count, total RAM, model text and a current PSS reading in megabytes.
 */
package com.valnezo.pnp.ui.player.worker.metrics

interface DeviceRenderCapabilities {
    val cores: Int
    val totalRamGb: Double
    val model: String
    fun currentPssMb(): Int
}
