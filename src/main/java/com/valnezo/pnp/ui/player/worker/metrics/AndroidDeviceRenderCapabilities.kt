/*
 * Reads the core count, total RAM, model string and this process's PSS from Android system APIs.
 * Each memory getter falls back to zero if its query throws.
 */
package com.valnezo.pnp.ui.player.worker.metrics

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug

internal class AndroidDeviceRenderCapabilities(
    private val context: Context,
) : DeviceRenderCapabilities {
    override val cores: Int
        get() = Runtime.getRuntime().availableProcessors()

    override val totalRamGb: Double
        get() = runCatching {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            // totalMem is in bytes, so 8589934592 bytes divides to 8.0.
            info.totalMem / BYTES_PER_GB
        }.getOrDefault(0.0)

    override val model: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL} (API ${Build.VERSION.SDK_INT})"

    override fun currentPssMb(): Int = runCatching {
        val info = Debug.MemoryInfo()
        Debug.getMemoryInfo(info)
        // totalPss is in kilobytes, and integer division truncates, so 1536 KB gives 1.
        info.totalPss / KB_PER_MB
    }.getOrDefault(0)

    private companion object {
        const val BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0
        const val KB_PER_MB = 1024
    }
}
