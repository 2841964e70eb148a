package com.valnezo.pnp.ui.player.worker

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.MeltKit
import com.valnezo.pnp.data.flattening.RENDER_WATCHDOG_RECHECK_MS
import com.valnezo.pnp.data.flattening.RENDER_WATCHDOG_TIMEOUT_MS
import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.data.flattening.RenderProgressEvent
import com.valnezo.pnp.data.flattening.RenderStepPhase
import com.valnezo.pnp.data.flattening.overallPercent
import com.valnezo.pnp.data.flattening.renderKeepsGoingPastBudget
import com.valnezo.pnp.ui.player.worker.metrics.DeviceRenderCapabilities
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.time.Instant

/**
 * Runs a flattened command sweep through [RenderCommandExecutor], feeding the executor's
 * [RenderProgressEvent] callback straight into [RenderProgressStore] under `progressKey`.
 *
 * It records the wall-clock start, the export engine's peak memory and the number of
 * converted assets, and returns them together with the outcome and the final progress view.
 *
 * Failure injection: [failAfterFirstStep] cancels the engine as soon as the first RENDER step
 * event arrives, and the run then reports a [RenderCommandOutcome.CommandFailed] with
 * [FORCED_FAILURE_CODE].
 *
 * [budgetMs] is a stall budget: after it elapses, the watchdog samples the overall progress
 * every 30 seconds and keeps waiting while the render keeps going; once it doesn't, the run is
 * aborted and reported as [RenderCommandOutcome.TimedOut]. `null` disables the watchdog.
 *
 * On abort the engine is cancelled through [cancelEngine] first and the render coroutine only
 * afterwards, because cancelling the coroutine alone does not stop the blocking native render.
 */
class UlcRenderRunner(
    private val executor: RenderCommandExecutor,
    private val progressStore: RenderProgressStore,
    /** Memory sampler, read every [MEMORY_SAMPLE_INTERVAL_MS] for the run's peak. */
    private val memory: DeviceRenderCapabilities,
    /**
     * Interrupts the in-flight melt/ffmpeg native work so an abort actually stops the render.
     * Defaults to cancelling both [MeltKit] and [FFmpegKit].
     */
    private val cancelEngine: () -> Unit = {
        MeltKit.cancel()
        FFmpegKit.cancel()
    },
) {

    suspend fun run(
        commands: List<RenderCommand>,
        workingDir: File,
        /** Cache dir handed to the [MeltDocumentPreparer] instances created for this run. */
        cacheDir: File,
        progressKey: String,
        /** Downloader shared by the document preparers and the executor. */
        downloader: AssetDownloader = AssetDownloader(
            transport = AssetDownloader.okHttpTransport(),
        ),
        onAsset: suspend (assetId: String, localPath: File) -> Unit = { _, _ -> },
        failAfterFirstStep: Boolean = false,
        /** Stall budget in ms; `null` = no watchdog. */
        budgetMs: Long? = RENDER_WATCHDOG_TIMEOUT_MS,
    ): UlcRenderResult {
        val startedAt = Instant.now()
        // Registers the command list under progressKey before the executor publishes its first
        // event.
        progressStore.start(progressKey, commands)
        var peakMb: Int? = null
        var forcedFailure = false
        val timedOut = java.util.concurrent.atomic.AtomicBoolean(false)
        // Counts the asset conversions performed during this render.
        val conversions = java.util.concurrent.atomic.AtomicInteger()
        // Both preparer factories share this counter, so every conversion in the run lands on one
        // total.
        val countConversion = { conversions.incrementAndGet(); Unit }

        val executionOutcome = coroutineScope {
            // Sample the export engine's memory every MEMORY_SAMPLE_INTERVAL_MS and keep the
            // run's peak. A failed read contributes nothing and must never disturb the render.
            val memorySampler = launch {
                while (true) {
                    // A failed or null read is skipped. The peak starts from 0 once the first
                    // reading arrives, and stays null if none ever does.
                    runCatching { memory.currentPssMb() }.getOrNull()?.let { mb ->
                        peakMb = maxOf(peakMb ?: 0, mb)
                    }
                    delay(MEMORY_SAMPLE_INTERVAL_MS)
                }
            }
            val render = async {
                executor.execute(
                    commands = commands,
                    workingDir = workingDir,
                    prepareMeltDocument = { document, onStepProgress ->
                        MeltDocumentPreparer(cacheDir, downloader, onStepProgress, countConversion)
                            .prepare(document)
                    },
                    onAsset = onAsset,
                    // Drive the store from the export engine's own progress callback.
                    onProgress = { event ->
                        progressStore.publish(progressKey, event)
                        if (failAfterFirstStep &&
                            event is RenderProgressEvent.Step &&
                            event.phase == RenderStepPhase.RENDER &&
                            !forcedFailure
                        ) {
                            // The flag keeps cancelEngine to one call, even if more RENDER step
                            // events follow.
                            forcedFailure = true
                            // Abort the native render; the forced failure outcome is built
                            // once the render has returned.
                            cancelEngine()
                        }
                    },
                    downloader = downloader,
                    rasterizeSvgInput = { document ->
                        MeltDocumentPreparer(
                            cacheDir = cacheDir,
                            downloader = downloader,
                            onImageConverted = countConversion,
                        ).rasterizeSvgInput(document)
                    },
                )
            }
            // Stall watchdog: wait out the budget, then abort once progress stops moving.
            val watchdog = budgetMs?.let { budget ->
                launch {
                delay(budget)
                // The first sample after the budget has no previous value to compare with.
                var last: Double? = null
                while (true) {
                    // A key with no progress yet counts as 0.0 percent.
                    val current = progressStore.current(progressKey)?.let(::overallPercent) ?: 0.0
                    if (!renderKeepsGoingPastBudget(current, last)) {
                        val stalledSeconds = budget / 1000
                        val progress = progressStore.current(progressKey)
                        if (progress != null) overallPercent(progress)
                        // Set the flag before cancelling anything, so the CancellationException
                        // seen by `render.await()` is turned into TimedOut instead of being
                        // rethrown.
                        timedOut.set(true)
                        // The engine goes first: cancelling the coroutine alone would leave the
                        // blocking native render running.
                        cancelEngine()
                        render.cancel()
                        break
                    }
                    last = current
                    // With the default budget of 500_000 ms, progress is sampled at 500 s, 530 s,
                    // 560 s and so on until it stops moving.
                    delay(RENDER_WATCHDOG_RECHECK_MS) // the window between samples
                }
                }
            }
            // If the engine stops and the executor returns an ordinary outcome after the watchdog
            // fired, the later check still reports TimedOut. A cancellation without the flag, such
            // as the caller's own, propagates.
            try {
                render.await()
            } catch (e: kotlinx.coroutines.CancellationException) {
                // A stall abort cancelled the render coroutine; surface it as the timeout
                // outcome instead of propagating the cancellation.
                if (timedOut.get()) RenderCommandOutcome.TimedOut else throw e
            } finally {
                // Both loops run forever, and coroutineScope waits for every child, so without
                // these cancels the run would never return.
                watchdog?.cancel()
                memorySampler.cancel()
            }.let { executionOutcome ->
                if (timedOut.get()) RenderCommandOutcome.TimedOut else executionOutcome
            }
        }

        val outcome = when {
            // A forced failure replaces whatever the executor returned, including Success or
            // TimedOut.
            forcedFailure -> RenderCommandOutcome.CommandFailed(0, FORCED_FAILURE_CODE)
            else -> executionOutcome
        }
        // Only a successful run marks the store complete; failed and timed-out runs keep their
        // last published progress in the readback.
        if (outcome is RenderCommandOutcome.Success) {
            progressStore.complete(progressKey)
        }
        // Read after complete, so a successful run's readback shows the completed state.
        val readback = progressStore.current(progressKey)
        return UlcRenderResult(
            outcome = outcome,
            progress = readback,
            startedAt = startedAt,
            peakMemoryMb = peakMb,
            convertedImages = conversions.get(),
        )
    }

    private companion object {
        const val TAG = "DEBUG_MELT"
        /** How often the export engine's memory is sampled for the peak. */
        const val MEMORY_SAMPLE_INTERVAL_MS = 1_000L
        /** Exit code of the forced [RenderCommandOutcome.CommandFailed] outcome. */
        const val FORCED_FAILURE_CODE = -999
    }
}
