package com.valnezo.pnp.ui.player.worker

import androidx.work.WorkManager
import com.natpryce.valueOrNull
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.data.flattening.OnDeviceRenderGate
import com.valnezo.pnp.data.flattening.overallPercent
import com.valnezo.pnp.isAudioMelt
import com.valnezo.pnp.isMp3Melt
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.network.flattening.GetFlatteningRenderCommands
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import androidx.work.WorkInfo

class StartAwaitedDeviceRender(
    private val renderGate: OnDeviceRenderGate,
    private val getFlatteningRenderCommands: GetFlatteningRenderCommands,
    private val startMeltWorker: StartULCFMeltWorker,
    private val flattenPersoItem: FlattenPersoItem,
    private val fallBackToServerRender: FallBackToServerRender,
    private val workManager: WorkManager,
    private val progressStore: RenderProgressStore,
) {

    /**
     * Fetches the render commands and enqueues the local melt.
     * Returns `true` when a worker was enqueued — the caller then waits
     * on [awaitEnd] to see how it concludes. Returns `false` if on-device
     * rendering is not allowed (the perso is then flattened on the
     * server), or if no worker could be enqueued (the render then falls
     * back to the server).
     */
    suspend operator fun invoke(
        persoId: PersoId,
        flatteningId: String,
        productType: PersoProductType,
    ): Boolean {
        // The server flattens directly here, so the fallback below is not used on this path.
        if (!renderGate.allowsOnDeviceRender()) {
            flattenPersoItem(persoId)
            return false
        }

        // A failed fetch is treated the same as an empty command list. Because of the
        // short-circuit, the worker is never started without commands.
        val commands = getFlatteningRenderCommands(flatteningId).valueOrNull().orEmpty()
        val enqueued = commands.isNotEmpty() && startMeltWorker(
            renderCommands = commands,
            id = persoId.value,
            audioOnly = productType.isAudioMelt(),
            mp3 = productType.isMp3Melt(),
            flatteningId = flatteningId,
        )

        if (!enqueued) {
            // Nothing was enqueued on the device, so render on the server instead.
            fallBackToServerRender(persoId, isDownload = false, reason = "no render commands")
        }
        return enqueued
    }

    /**
     * Waits for the device render enqueued by [invoke] to settle, and
     * returns `true` when it produced the perso's flattened file
     * (Uploaded), `false` otherwise. A Failed melt with
     * `serverAsked = false` falls back to the server render here.
     */
    suspend fun awaitEnd(persoId: PersoId, productType: PersoProductType): Boolean {
        // A stale Uploaded left by an earlier melt for the same output is skipped until this melt's
        // state shows. A failed or cancelled melt is replaced by invoke's enqueue, so Failed or null
        // ends the wait at once, even when this melt settled before the wait began; null counts as
        // not uploaded.
        val terminal = observe(persoId, productType)
            .dropWhile { it is DeviceRender.Uploaded }
            .first { it is DeviceRender.Uploaded || it is DeviceRender.Failed || it == null }
        // When the server was already asked to render, no second fallback is requested here.
        if (terminal is DeviceRender.Failed && !terminal.serverAsked) {
            fallBackToServerRender(persoId, isDownload = false, reason = "render failed")
        }
        return terminal is DeviceRender.Uploaded
    }

    /**
     * Observes the device render state for a single perso/product
     * type, matching the melt work by its output file path.
     */
    fun observe(persoId: PersoId, productType: PersoProductType): Flow<DeviceRender?> {
        // Matching uses this path string, so these flags must name the same file the melt worker
        // writes.
        val outputPath = startMeltWorker.outputFileFor(
            id = persoId.value,
            isDownload = false,
            audioOnly = productType.isAudioMelt(),
            mp3 = productType.isMp3Melt(),
        ).absolutePath
        return combine(
            workManager.getWorkInfosForUniqueWorkFlow("MELT_COMMAND"),
            progressStore.observe(outputPath),
        ) { infos, view ->
            val info = infos.lastOrNull { outputPath in it.tags }
            deviceRenderOf(info, view?.let(::overallPercent))
        }.distinctUntilChanged()
    }

    /**
     * Observes every unfinished melt work in a single flow.
     *
     * Emits persoId → overall progress, or `null` when no progress is
     * stored yet for that render.
     */
    fun observeRunning(): Flow<Map<PersoId, Double?>> {
        return combine(
            workManager.getWorkInfosForUniqueWorkFlow("MELT_COMMAND"),
            progressStore.observeAll(),
        ) { infos, renderProgress ->
            infos
                .filterNot { it.state.isFinished }
                .flatMap { info ->
                    info.tags.mapNotNull { tag ->
                        val persoId = streamingRenderPersoId(tag) ?: return@mapNotNull null
                        // Tags that give no persoId are skipped. If one perso appears more than
                        // once, toMap keeps the last entry.
                        persoId to renderProgress[tag]?.let(::overallPercent)
                    }
                }
                .toMap()
        }.distinctUntilChanged()
    }
}

private val STREAMING_OUTPUT = Regex("""perso(\d+)\.(mp4|m4a|mp3)""")

/**
 * The perso id of a streaming render, read out of the file name of its output path
 * (`perso<id>.mp4`, `.m4a` or `.mp3`).
 *
 * Null for any other output path.
 */
fun streamingRenderPersoId(outputPath: String): PersoId? {
    // Only the file name after the last '/' is matched, and the whole name must match:
    // "/files/perso42.mp4" gives 42, "perso42.mp4.tmp" gives null.
    val match = STREAMING_OUTPUT.matchEntire(outputPath.substringAfterLast('/')) ?: return null
    // Digits too long for a Long give null.
    return match.groupValues[1].toLongOrNull()?.let(::PersoId)
}

/**
 * The state of a device render work in the UI's terms. Failed carries whether it
 * fell back to the server.
 *
 * Null when there is no work or it was cancelled.
 */
fun deviceRenderOf(work: WorkInfo?, percent: Double?): DeviceRender? =
    when (work?.state) {
        null -> null

        WorkInfo.State.CANCELLED -> null

        WorkInfo.State.SUCCEEDED -> DeviceRender.Uploaded

        WorkInfo.State.FAILED ->
            DeviceRender.Failed(ULCFMeltWorker.fellBackToServer(work.outputData))

        else -> DeviceRender.Running(percent)
    }
