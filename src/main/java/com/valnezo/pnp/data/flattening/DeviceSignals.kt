package com.valnezo.pnp.data.flattening

/** The raw device signals: network, CPU core count and memory in GB. */
data class DeviceSignals(
    val network: DeviceNetwork,
    val cores: Int,
    val memoryGb: Float,
)
