package com.valnezo.pnp.ui.player.worker

import android.os.Build
import com.valnezo.pnp.data.flattening.OnDeviceRenderGate
import com.valnezo.pnp.data.flattening.RenderStats
import com.valnezo.pnp.data.flattening.RenderStatsDevice
import com.valnezo.pnp.data.flattening.encodeRenderStats
import com.valnezo.pnp.data.flattening.toJson
import java.io.File
import java.time.Instant
import org.json.JSONObject

// Platform build stamp written into the render stats blob.
private const val ANDROID_STAMP = "13.0.8"

/**
 * Assembles the per-render stats blob for a render done on this device.
 */
class AndroidRenderStats(private val gate: OnDeviceRenderGate) {

    /**
     * The finish time is read on each call, so every call stamps a new end.
     */
    fun build(result: UlcRenderResult, dispatchedAt: Instant, output: File?): JSONObject {
        // Missing build fields are sent as empty strings, never null.
        val device = RenderStatsDevice(
            Build.VERSION.RELEASE ?: "",
            Build.MANUFACTURER ?: "",
            Build.MODEL ?: "",
            gate.deviceSignals(),
        )
        // The first time field is the earlier of dispatch and start, so it never falls after the
        // render began.
        return RenderStats(
            "2026.10.5",
            ANDROID_STAMP,
            device,
            minOf(dispatchedAt, result.startedAt),
            result.startedAt,
            Instant.now(),
            result.peakMemoryMb,
            // Size is only reported when the output file actually exists.
            output?.takeIf { it.exists() }?.length(),
            result.progress,
            result.convertedImages,
        ).toJson()
    }

    fun encode(result: UlcRenderResult, dispatchedAt: Instant, output: File?): String? =
        encodeRenderStats(build(result, dispatchedAt, output))

    /**
     * For example /out/perso1.mp4 gets /out/perso1.mp4.uploaded.
     */
    companion object {
        /** Sidecar file next to the output that marks it as already uploaded. */
        fun uploadedMarkerFor(output: File): File =
            File(output.parentFile, output.name + ".uploaded")
    }
}
