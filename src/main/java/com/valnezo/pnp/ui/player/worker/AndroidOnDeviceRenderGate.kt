package com.valnezo.pnp.ui.player.worker

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.valnezo.pnp.WorkManagerTag
import com.valnezo.pnp.data.flattening.DeviceNetwork
import com.valnezo.pnp.data.flattening.DeviceRenderKey
import com.valnezo.pnp.data.flattening.DeviceSignals
import com.valnezo.pnp.data.flattening.OnDeviceRenderGate
import com.valnezo.pnp.data.flattening.allowsOnDeviceRender
import com.valnezo.pnp.data.flattening.hasOtherDeviceRender
import com.valnezo.pnp.repositories.ConfigRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.guava.await

import kotlin.math.roundToInt
import com.valnezo.pnp.PersoId

/**
 * Android side of the on-device render gate: checks the config flag and the device ABIs, reads the
 * render queues from the injected [WorkManager] and collects device signals.
 */
class AndroidOnDeviceRenderGate(
    private val context: Context,
    private val configRepository: ConfigRepository,
    private val workManager: WorkManager,
) : OnDeviceRenderGate {

    override fun allowsOnDeviceRender(): Boolean {
        // A missing or non-Boolean config value counts as enabled.
        val ulcEnabled = (configRepository.getConfigValue(CONFIG_ULC_ENABLED) as? Boolean) ?: true
        // A null SUPPORTED_ABIS is treated as an empty list.
        val abis = (Build.SUPPORTED_ABIS ?: emptyArray()).toList()
        return allowsOnDeviceRender(ulcEnabled, abis, TARGET_LIB_ABI)
    }

    override suspend fun hasDeviceRenderInLine(sameRender: DeviceRenderKey?): Boolean {
        // Collects one entry per unfinished video render across all queues. Work with no tag that
        // parses to a key yields null, which is still passed to hasOtherDeviceRender.
        return RENDER_QUEUES.flatMap { queue ->
            readQueue(queue)
                .filter { info -> info.state.isFinished.not() }
                .filter { info -> isVideoRender(queue, info.tags) }
                .map { info -> info.tags.firstNotNullOfOrNull { tag -> deviceRenderKeyOf(tag) } }
        }.hasOtherDeviceRender(sameRender)
    }

    private suspend fun readQueue(queue: WorkManagerTag): List<WorkInfo> = try {
        workManager.getWorkInfosForUniqueWork(queue.name).await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other failure reading a queue makes that queue report no pending renders.
        emptyList()
    }

    override fun deviceSignals() = DeviceSignals(
        readNetwork(),
        Runtime.getRuntime().availableProcessors(),
        readTotalRamGb(),
    )

    private fun readNetwork(): DeviceNetwork {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing connectivity service, no active network or a thrown exception all give null
        // here.
        val transports = runCatching { cm?.getNetworkCapabilities(cm.activeNetwork) }.getOrNull()
        // Anything other than a cellular transport, including no network at all, is reported as
        // WIFI.
        return if (transports != null && transports.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            DeviceNetwork.CELLULAR
        } else {
            DeviceNetwork.WIFI
        }
    }

    /**
     * Total RAM reported by [ActivityManager.MemoryInfo.totalMem], in GB rounded to one decimal.
     */
    private fun readTotalRamGb(): Float {
        // Without the activity service, RAM is reported as 0.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0f
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // For example, 4_000_000_000 bytes / 2^30 ≈ 3.725, times 10 rounds to 37, so the result is
        // 3.7.
        return (info.totalMem / BYTES_PER_GB * 10).roundToInt() / 10f
    }

    private companion object {
        const val TAG = "ulcf-route"
        /**
         * This is 2^30, held as a Double so the division in readTotalRamGb is not integer
         * division.
         */
        const val BYTES_PER_GB = 1_073_741_824.0
        const val CONFIG_ULC_ENABLED = "mobileAppSupportUltraLowCost"
        const val TARGET_LIB_ABI = "arm64-v8a"

        // Queues checked for pending on-device renders.
        val RENDER_QUEUES = listOf(
            WorkManagerTag.MELT_COMMAND,
            WorkManagerTag.MELT_DOWNLOAD_COMMAND,
            WorkManagerTag.FFMPEG_COMMAND,
        )
    }
}

/**
 * Whether an enqueue is a video render: anything outside FFMPEG_COMMAND counts,
 * and within FFMPEG_COMMAND only work tagged with ULCFFfmpegWorker does.
 */
fun isVideoRender(queue: WorkManagerTag, tags: Set<String>): Boolean =
    queue != WorkManagerTag.FFMPEG_COMMAND ||
        tags.contains(ULCFFfmpegWorker::class.java.name)

/**
 * Render outputs are named persoN.mp4 / persoN.m4a / persoN.mp3, optionally with
 * an _hd suffix before the extension. A tag whose file name doesn't match
 * (for example group clips) has no device render key.
 */
private val RENDER_OUTPUT = Regex("""perso(\d+)(_hd)?\.(?:mp4|m4a|mp3)""")

fun deviceRenderKeyOf(tag: String): DeviceRenderKey? {
    // Only the last path segment is matched, so "renders/perso42_hd.mp4" gives id 42 with hd set.
    val (id, hd) = RENDER_OUTPUT.matchEntire(tag.substringAfterLast('/'))?.destructured
        ?: return null
    // A digit run too long for a Long yields null rather than throwing.
    return id.toLongOrNull()?.let { DeviceRenderKey(PersoId(it), hd.isNotEmpty()) }
}
