/*
 * Chooses which render version the client offers the server, and attaches device signals only when
 * the offer is for direct melt rendering on the device.
 */
package com.valnezo.pnp.network.flattening

import com.valnezo.pnp.data.flattening.DeviceNetwork
import com.valnezo.pnp.data.flattening.DeviceRenderKey
import com.valnezo.pnp.data.flattening.DeviceSignals
import com.valnezo.pnp.data.flattening.OnDeviceRenderGate
import ugm.sdk.pnp.perso_item.v1.DeviceInfo

internal const val ULCF_VERSION_SERVER = 0

internal const val ULCF_VERSION_DIRECT_MELT = 3

data class UlcfOffer(
    val version: Int,
    val deviceInfo: DeviceInfo?,
)

/**
 * The checks run in order. A forced server render or a gate that disallows device rendering comes
 * first, then an existing device render in line for sameRender. Otherwise the offer is direct melt
 * with device info.
 */
internal suspend fun OnDeviceRenderGate.ulcfOffer(
    forceServerRender: Boolean = false,
    sameRender: DeviceRenderKey? = null,
): UlcfOffer = when {
    forceServerRender || !allowsOnDeviceRender() -> UlcfOffer(ULCF_VERSION_SERVER, null)
    hasDeviceRenderInLine(sameRender) -> UlcfOffer(ULCF_VERSION_SERVER, null)
    else -> UlcfOffer(ULCF_VERSION_DIRECT_MELT, deviceSignals().toDeviceInfo())
}

/**
 * The when covers every DeviceNetwork value, and cores and memoryGb pass through unchanged.
 */
fun DeviceSignals.toDeviceInfo() = DeviceInfo(
    networkType = when (network) {
        DeviceNetwork.WIFI -> DeviceInfo.NetworkType.WIFI
        DeviceNetwork.CELLULAR -> DeviceInfo.NetworkType.CELLULAR
    },
    cores = cores,
    memoryGb = memoryGb,
)
