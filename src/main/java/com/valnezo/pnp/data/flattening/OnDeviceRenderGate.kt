package com.valnezo.pnp.data.flattening

/** Decides whether a render may run on the device. */
interface OnDeviceRenderGate {
    fun allowsOnDeviceRender(): Boolean

    fun deviceSignals(): DeviceSignals

    suspend fun hasDeviceRenderInLine(sameRender: DeviceRenderKey? = null): Boolean
}

/** Route term for an engaged on-device route. */
private const val ROUTE_TERM_OK = "ok"

/**
 * True only when the flag is on and requiredAbi appears in supportedAbis.
 */
fun allowsOnDeviceRender(enabled: Boolean, supportedAbis: List<String>, requiredAbi: String): Boolean =
    onDeviceRenderRouteTerm(enabled, supportedAbis, requiredAbi) == ROUTE_TERM_OK

/**
 * The why behind the eligibility gate's verdict ("ok" = engaged, "disabled" = flag off,
 * "abi" = the required ABI is not supported).
 */
fun onDeviceRenderRouteTerm(enabled: Boolean, supportedAbis: List<String>, requiredAbi: String): String =
    when {
        // Checked before the ABI, so a disabled flag reports "disabled" even when the ABI is also
        // unsupported.
        !enabled -> "disabled"
        !(requiredAbi in supportedAbis) -> "abi"
        else -> ROUTE_TERM_OK
    }

/** True when this list of renders in line holds one that is NOT [sameRender]. */
fun List<DeviceRenderKey?>.hasOtherDeviceRender(sameRender: DeviceRenderKey?): Boolean =
    any { it != sameRender }
