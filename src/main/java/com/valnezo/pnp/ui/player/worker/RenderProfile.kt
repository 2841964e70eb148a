/*
 * Picks a render thread count from the core count and device memory. It leaves two cores free,
 * caps the result by a RAM-based ceiling, and logs the profile.
 */
package com.valnezo.pnp.ui.player.worker

import android.app.ActivityManager
import android.content.Context
import android.util.Log

@Suppress("MagicNumber")
class RenderProfile(private val context: Context) {
    fun renderThreads(): Int {
        val cores = Runtime.getRuntime().availableProcessors()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memoryInfo = activityManager?.let {
            ActivityManager.MemoryInfo().also(it::getMemoryInfo)
        }
        // If ActivityManager is missing, memory reads as 0 GB, which lands in the lowest ceiling
        // of 2.
        val totalRamGb = (memoryInfo?.totalMem ?: 0L) / BYTES_PER_GB
        val ceiling = when {
            activityManager?.isLowRamDevice == true || totalRamGb < 4.0 -> 2
            totalRamGb < 6.0 -> 3
            else -> MAX_RENDER_THREADS
        }
        // Example: 8 cores on a 5 GB device gives 6, capped to 3; 2 cores gives 0, raised to 1.
        val threads = (cores - 2).coerceIn(1, ceiling)
        Log.d(
            TAG,
            "media3-transform worker profiled renderer: cores=$cores ramGb=${"%.1f".format(totalRamGb)} " +
                "melt=${threads}W",
        )
        return threads
    }

    private companion object {
        const val TAG = "DEBUG_MELT"
        const val BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0
        const val MAX_RENDER_THREADS = 6
    }
}
