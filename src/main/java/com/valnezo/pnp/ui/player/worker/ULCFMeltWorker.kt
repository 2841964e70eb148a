package com.valnezo.pnp.ui.player.worker

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.data.flattening.workingDirOutputRefs
import com.valnezo.pnp.repositories.PersoRepository
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import com.valnezo.pnp.ui.player.worker.metrics.FlatteningMetricsCollector
import com.valnezo.pnp.ui.player.worker.metrics.FlatteningOutcome
import com.valnezo.pnp.ui.player.worker.metrics.UlcfDebugSettings
import com.valnezo.pnp.upload.UploadFlatteningHttp
import java.io.File
import java.io.FileInputStream
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class ULCFMeltWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val stateChangedEventBus: FFmpegStateChangeStatus by inject()
    private val meltRuntime: MeltRuntime by inject()
    private val renderRunner: UlcRenderRunner by inject()
    private val renderStats: AndroidRenderStats by inject()
    private val fallBackToServerRender: FallBackToServerRender by inject()
    private val uploadFlattening: UploadFlatteningHttp by inject()
    private val debugSettings: UlcfDebugSettings by inject()
    private val persoRepository: PersoRepository by inject()
    private val metrics: FlatteningMetricsCollector by inject()
    private val tag = "MeltWorker"

    /**
     * Copy of the shared client with the whole-call timeout disabled (0 means no limit), so long
     * asset downloads and uploads are not cut off; connect, read and write timeouts still apply.
     */
    private val httpClient: OkHttpClient = get<OkHttpClient>().newBuilder()
        .callTimeout(0, TimeUnit.SECONDS)
        .build()

    override suspend fun doWork(): Result {
        // Without an output path there is nothing to report against, so this fails before any
        // metrics, UI event or server fallback.
        val outputPath = getOutputPath(this@ULCFMeltWorker) ?: return Result.failure()
        if (!isMeltSupportedAbi((Build.SUPPORTED_ABIS ?: emptyArray()).toList())) {
            return fail(outputPath, "abi")
        }
        val path = getRenderCommandsPath(this@ULCFMeltWorker)
        val renderCommands = path?.let { readRenderCommands(File(it)) } ?: emptyList()
        if (renderCommands.isEmpty()) {
            return fail(outputPath, "no render commands")
        }

        // Crash guard: remember the attempt BEFORE rendering; if we get here again with the flag
        // still set, the previous attempt died mid-render, so fail fast (falling back to the
        // server render) instead of crashing again.
        val prefs = applicationContext.getSharedPreferences(MELT_GUARD_PREFS, Context.MODE_PRIVATE)
        val guardKey = "attempts_${File(outputPath).name}"
        val attempts = prefs.getInt(guardKey, 0)
        // With MAX_MELT_ATTEMPTS = 1, any stored count means an earlier run never reached the
        // finally block. The key comes from the output file name, e.g. "/x/abc.mp4" gives
        // "attempts_abc.mp4".
        if (attempts >= MAX_MELT_ATTEMPTS) {
            // Cleared so a later dispatch for the same output starts with a fresh attempt.
            prefs.edit().remove(guardKey).commit()
            return fail(outputPath, "crashed on a previous attempt")
        }
        // commit() writes synchronously, so the count is on disk before a native crash in the
        // render can kill the process.
        prefs.edit().putInt(guardKey, attempts + 1).commit()
        if (isDownload(this@ULCFMeltWorker)) {
            showToast("Preparing your HD video…")
        } else stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_START, outputPath)
        try {
            meltRuntime.setRendering(true)
            metrics.onRenderStart(getMetricsPersoId(this@ULCFMeltWorker), isDownload(this@ULCFMeltWorker))
            val sampledError = metrics.samplingRam(getMetricsPersoId(this@ULCFMeltWorker), isDownload(this@ULCFMeltWorker)) {
                runRenderCommands(renderCommands, outputPath)
            }
            // A null result means the render, upload and move all succeeded.
            if (sampledError != null) {
                return fail(
                    outputPath,
                    sampledError,
                    outcome = if (sampledError == TIMED_OUT) FlatteningOutcome.TIMED_OUT else FlatteningOutcome.RENDER_FAILED,
                )
            }
            if (isDownload(this@ULCFMeltWorker)) {
                // Saves the rendered mp4 to the phone gallery.
                saveToGallery(File(outputPath), getDownloadDisplayName(this@ULCFMeltWorker) ?: "perso.mp4")
                showToast(applicationContext.getString(R.string.generic_donwloadComplete_lbl))
                metrics.onOutcome(getMetricsPersoId(this@ULCFMeltWorker), isDownload(this@ULCFMeltWorker),
                    FlatteningOutcome.SUCCESS, outputPath)
            } else {
                metrics.onOutcome(getMetricsPersoId(this@ULCFMeltWorker), isDownload(this@ULCFMeltWorker),
                    FlatteningOutcome.SUCCESS, outputPath)
                stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_FINISH, outputPath)
            }

            return Result.success()
        } catch (e: OutOfMemoryError) {
            return fail(outputPath, "out of memory", outcome = FlatteningOutcome.OUT_OF_MEMORY)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return fail(outputPath, e.message ?: e.javaClass.simpleName)
        } finally {
            meltRuntime.setRendering(false)
            // The attempt ended without a process crash, so clear the guard.
            prefs.edit().remove(guardKey).commit()
            // When the worker was stopped, the commands file is kept so a rerun can still read it.
            if (!isStopped) {
                getRenderCommandsPath(this@ULCFMeltWorker)?.let { File(it).delete() }
            }
        }
    }

    private suspend fun fail(
        outputPath: String,
        reason: String?,
        outcome: FlatteningOutcome = FlatteningOutcome.RENDER_FAILED,
    ): Result {
        // Failure is reported on the same channel the start used: a toast for downloads, the event
        // bus otherwise.
        if (isDownload(this@ULCFMeltWorker)) showToast(applicationContext.getString(R.string.generic_error_lbl))
        else stateChangedEventBus.notifyStateChange(FFmpegStateChangeStatus.Event.FFMPEG_CANCEL, outputPath)
        metrics.onOutcome(getMetricsPersoId(this@ULCFMeltWorker), isDownload(this@ULCFMeltWorker), outcome, outputPath)
        // Hand the save to the server-side fallback render, except for mp3 targets or a missing perso id.
        val fellBackToServer = !isMp3(this@ULCFMeltWorker) &&
            getMetricsPersoId(this@ULCFMeltWorker) >= 0 &&
            fallBackToServerRender(
                PersoId(getMetricsPersoId(this@ULCFMeltWorker)), isDownload(this@ULCFMeltWorker), reason.orEmpty(),
            )
        // Callers read this flag through fellBackToServer().
        return Result.failure(Data.Builder().putBoolean(FELL_BACK_TO_SERVER, fellBackToServer).build())
    }

    /**
     * Renders the command list in a fresh working directory, which is removed afterwards.
     * Returns null on success, or the failure reason.
     */
    private suspend fun runRenderCommands(commands: List<RenderCommand>, finalOutputPath: String): String? {
        // Derived from the output name, e.g. "/x/abc.mp4" gives "rc_abc" under filesDir.
        val workDir = File(applicationContext.filesDir, "rc_${File(finalOutputPath).nameWithoutExtension}")
        // Also cleared first, in case an interrupted earlier run left files behind.
        workDir.deleteRecursively()
        return try {
            renderAndDeliver(commands, workDir, File(finalOutputPath))
        } finally {
            workDir.deleteRecursively()
        }
    }

    /** Renders the commands, uploads the output(s) together with the render stats and moves the final
     *  output to [destination]. Returns null on success, or the failure reason. */
    private suspend fun renderAndDeliver(commands: List<RenderCommand>, workingDir: File, destination: File): String? {
        val segments = ArrayList<Pair<String?, File>>()
        val engine = renderRunner
        val preparedDir = File(workingDir, "prepared")
        val renderResult = engine.run(
            commands,
            workingDir,
            preparedDir,
            destination.absolutePath,
            downloader = AssetDownloader(AssetDownloader.okHttpTransport(httpClient)),
            // Collects the per-asset outputs reported by the runner.
            onAsset = { renderedAsset, destinationFile ->
                segments.add(renderedAsset to destinationFile)
            },
            failAfterFirstStep = debugSettings.isRenderFailureForced(),
            budgetMs = debugSettings.getRenderBudgetMs(),
        )
        // Checked before the Success test so a timeout keeps its own reason, which doWork maps to
        // FlatteningOutcome.TIMED_OUT.
        if (renderResult.outcome is RenderCommandOutcome.TimedOut) return TIMED_OUT
        if (renderResult.outcome !is RenderCommandOutcome.Success) {
            return "render failed"
        }
        val segment = lastProducedOutput(commands, workingDir)
        if (segment == null || !segment.exists() || segment.length() == 0L) {
            return "no output"
        }
        // Client-side render stats, sent with every upload attempt.
        val statsJson = renderStats.encode(renderResult, getDispatchedAt(this@ULCFMeltWorker), segment)
        // Outputs reported by the runner take priority. When there are none, downloads upload
        // nothing and other saves upload the final segment with a null asset key.
        val parts = if (segments.isNotEmpty()) segments else
            if (isDownload(this@ULCFMeltWorker)) {
                emptyList<Pair<String?, File>>()
            } else {
                listOf<Pair<String?, File>>(null to segment)
            }
        // map runs every upload even after one fails. On an empty list all() is true, hence the
        // isNotEmpty checks below.
        val allUploaded = parts.map { (assetKey, file) -> uploadRenderedAsset(assetKey, file, statsJson) }.all { true == it }
        // For mp3 targets a failed upload does not stop the output from being moved.
        if (!allUploaded && !isMp3(this@ULCFMeltWorker)) {
            return "upload failed"
        }
        if (allUploaded && parts.isNotEmpty()) refreshUploadedPerso()
        // The old file is removed first. If renameTo still fails (e.g. across file systems),
        // copyTo is the fallback.
        destination.delete()
        val moved = segment.renameTo(destination) || (segment.copyTo(destination, overwrite = true).exists())
        // Marker next to the destination recording that the output was uploaded.
        val markerFile = AndroidRenderStats.uploadedMarkerFor(destination)
        if (allUploaded && parts.isNotEmpty()) {
            // Holds the flattening id, or nothing when none was given.
            markerFile.writeText(getUploadFlatteningId(this@ULCFMeltWorker) ?: "")
        } else {
            markerFile.delete()
        }
        return if (moved) null else "output not moved"
    }

    /** Refreshes the perso after a successful upload. Best-effort: failures are ignored. */
    private suspend fun refreshUploadedPerso() {
        val persoId = getMetricsPersoId(this@ULCFMeltWorker).takeIf { it >= 0 } ?: return
        runCatching { persoRepository.refreshPerso(PersoId(persoId)) }
    }

    /** Output file of the last command that names one without a `%` pattern, searching backwards. */
    private fun lastProducedOutput(commands: List<RenderCommand>, workingDir: File): File? {
        for (command in commands.asReversed()) {
            // Returns a path in workingDir whether or not the file exists; the caller checks
            // existence and size.
            val token = workingDirOutputRefs(command.arguments).lastOrNull { !it.contains('%') }
            if (token != null) return File(workingDir, token)
        }
        return null
    }

    /**
     * Toasts must be shown from the main thread, and doWork runs off it.
     */
    private suspend fun showToast(message: String) = withContext(Dispatchers.Main) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    /** Writes the rendered mp4 into MediaStore under Movies/PNP. Throws if the insert returns null or
     *  the output stream cannot be opened. */
    private fun saveToGallery(source: File, displayName: String) {
        val resolver = applicationContext.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // "relative_path" is the MediaStore RELATIVE_PATH column. IS_PENDING keeps the entry
            // hidden from other apps while it is written.
            put("relative_path", Environment.DIRECTORY_MOVIES + "/PNP")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw Exception("MediaStore insert returned null for $displayName")
        resolver.openOutputStream(uri)?.use { out ->
            FileInputStream(source).use { input -> input.copyTo(out) }
        } ?: throw Exception("Could not open output stream for $uri")
        // Clearing IS_PENDING publishes the finished video.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
    }

    /** Uploads one rendered output; true when the server answers with a 2xx code. */
    private suspend fun uploadRenderedAsset(assetKey: String?, output: File, stats: String?): Boolean {
        // Without a flattening id the upload counts as failed.
        val flatteningId = getUploadFlatteningId(this@ULCFMeltWorker) ?: return false
        // use() closes the response once the code is read.
        val code = uploadFlattening.invoke(output, flatteningId, assetKey, stats).use { it.code }
        return code in 200..299
    }

    companion object {
        const val FELL_BACK_TO_SERVER = "fell_back_to_server"
        private const val TIMED_OUT = "timed out"
        private const val RENDER_COMMANDS_PATH = "render_commands_path"
        private const val OUTPUT_PATH = "output_path"
        private const val IS_DOWNLOAD = "is_download"
        private const val DOWNLOAD_DISPLAY_NAME = "download_display_name"
        private const val IS_MP3 = "is_mp3"
        private const val FLATTENING_ID = "flattening_id"
        private const val METRICS_PERSO_ID = "metrics_perso_id"
        private const val DISPATCHED_AT_MS = "dispatched_at_ms"
        private const val MELT_GUARD_PREFS = "melt_crash_guard"
        private const val PREPARATION_DIR = "prepared"
        /**
         * A single interrupted attempt is enough to fail fast on the next run.
         */
        private const val MAX_MELT_ATTEMPTS = 1

        /**
         * Leaving metricsPersoId at -1 disables both the server fallback and the post-upload perso
         * refresh.
         */
        fun data(
            renderCommandsPath: String,
            outputPath: String,
            isDownload: Boolean = false,
            downloadDisplayName: String? = null,
            isMp3: Boolean = false,
            flatteningId: String? = null,
            metricsPersoId: Long = -1L,
            dispatchedAtMs: Long = System.currentTimeMillis(),
        ) = Data.Builder()
            .put(RENDER_COMMANDS_PATH, renderCommandsPath)
            .put(OUTPUT_PATH, outputPath)
            .put(IS_DOWNLOAD, isDownload)
            .put(DOWNLOAD_DISPLAY_NAME, downloadDisplayName)
            .put(IS_MP3, isMp3)
            .put(FLATTENING_ID, flatteningId)
            .put(METRICS_PERSO_ID, metricsPersoId)
            .put(DISPATCHED_AT_MS, dispatchedAtMs)
            .build()

        fun getRenderCommandsPath(worker: ULCFMeltWorker): String? = worker.inputData.getString(RENDER_COMMANDS_PATH)
        fun getOutputPath(worker: ULCFMeltWorker): String? = worker.inputData.getString(OUTPUT_PATH)
        fun isDownload(worker: ULCFMeltWorker): Boolean = worker.inputData.getBoolean(IS_DOWNLOAD, false)
        fun getDownloadDisplayName(worker: ULCFMeltWorker): String? = worker.inputData.getString(DOWNLOAD_DISPLAY_NAME)
        fun isMp3(worker: ULCFMeltWorker): Boolean = worker.inputData.getBoolean(IS_MP3, false)
        fun getUploadFlatteningId(worker: ULCFMeltWorker): String? = worker.inputData.getString(FLATTENING_ID)
        fun getMetricsPersoId(worker: ULCFMeltWorker): Long = worker.inputData.getLong(METRICS_PERSO_ID, -1L)

        /**
         * A missing or non-positive timestamp falls back to the current time.
         */
        fun getDispatchedAt(worker: ULCFMeltWorker): Instant =
            worker.inputData.getLong(DISPATCHED_AT_MS, 0L).takeIf { it > 0L }
                ?.let { Instant.ofEpochMilli(it) } ?: Instant.now()

        /** Whether a failed save also launched the server render. */
        fun fellBackToServer(outputData: Data): Boolean = outputData.getBoolean(FELL_BACK_TO_SERVER, false)
    }
}

/** Upper bound, in UTF-8 bytes, for melt diagnostic output. */
internal const val MELT_DIAGNOSTIC_MAX_BYTES = 2000

/** Supported ABI for the embedded melt native runtime. */
internal const val MELT_REQUIRED_ABI = "arm64-v8a"

/** Appended to text that was cut by [truncateToUtf8Bytes]. */
internal const val MELT_TRUNCATION_MARKER = "\u2026[truncated]"

/** Whether the supplied device ABI list includes the ABI our melt runtime targets. */
internal fun isMeltSupportedAbi(supportedAbis: List<String>): Boolean =
    supportedAbis.contains(MELT_REQUIRED_ABI)

/**
 * Cuts [text] to at most [maxBytes] UTF-8 bytes without splitting a multi-byte
 * character, appending [MELT_TRUNCATION_MARKER] when anything was removed.
 */
internal fun truncateToUtf8Bytes(text: String, maxBytes: Int): String {
    val bytes = text.toByteArray(Charsets.UTF_8)
    if (bytes.size <= maxBytes) {
        return text
    }
    // Since bytes.size > maxBytes here, cut is always a valid index; coerceIn only guards against
    // a negative maxBytes.
    var cut = maxBytes.coerceIn(0, bytes.size)
    // Step back over continuation bytes (10xxxxxx) so the cut lands on a character boundary.
    while (cut > 0 && (bytes[cut].toInt() and 0xC0) == 0x80) {
        cut--
    }
    // The marker is added after the cut, so the result can exceed maxBytes by the marker's own
    // UTF-8 size.
    return String(bytes, 0, cut, Charsets.UTF_8) + MELT_TRUNCATION_MARKER
}

/**
 * Keeps the most recent [lines] whose combined UTF-8 size fits in [maxBytes].
 * The newest line is always kept (truncated if needed); original order is preserved.
 */
internal fun boundMeltDiagnostics(lines: List<String>, maxBytes: Int): List<String> {
    val kept = ArrayDeque<String>()
    var total = 0
    // Walk newest first so the oldest lines are the ones dropped; an empty list yields an empty
    // result.
    for (line in lines.asReversed()) {
        val truncated = truncateToUtf8Bytes(line, maxBytes)
        val size = truncated.toByteArray(Charsets.UTF_8).size
        // The first kept line is accepted even when the marker pushes it past maxBytes.
        if (kept.isNotEmpty() && total + size > maxBytes) {
            break
        }
        // addFirst restores the original oldest-to-newest order.
        kept.addFirst(truncated)
        total += size
        if (total >= maxBytes) {
            break
        }
    }
    return kept.toList()
}
