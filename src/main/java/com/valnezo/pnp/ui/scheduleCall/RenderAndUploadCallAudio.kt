package com.valnezo.pnp.ui.scheduleCall

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.natpryce.valueOrNull
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.getCall
import com.valnezo.pnp.network.flattening.GetFlatteningRenderCommands
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.repositories.PersoRepository
import com.valnezo.pnp.ui.player.worker.StartULCFMeltWorker
import com.valnezo.pnp.ui.player.worker.metrics.FlatteningMetricsCollector
import com.valnezo.pnp.ui.player.worker.metrics.FlatteningOutcome
import com.valnezo.pnp.upload.UploadFileHttp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.guava.await
import org.json.JSONObject

/**
 * Client-side call-audio flattening.
 *
 * Given a perso, [invoke] tries to produce a flattened call-audio MP3 without the server:
 *  1. reuse a non-empty `perso<id>.mp3` already rendered in the app files dir, or else
 *     fetch the perso and, if it carries a renderable v3 call, pull its render commands
 *     ([GetFlatteningRenderCommands]);
 *  2. render them with the on-device melt engine ([StartULCFMeltWorker]) — audio-only output
 *     (`hideBackgroundAudio = true`) to a local `perso<id>.mp3` file in app files dir;
 *  3. upload that file as `.mp3` ([UploadFileHttp]) and return the fileId.
 *
 * Any failed step returns `null` so the caller falls back to server-side flattening.
 */
class RenderAndUploadCallAudio(
    private val appContext: Context,
    private val workManager: WorkManager,
    private val startUlcfMeltWorker: StartULCFMeltWorker,
    private val getFlatteningRenderCommands: GetFlatteningRenderCommands,
    private val uploadFileHttp: UploadFileHttp,
    private val getPersoItem: GetPersoItem,
    /** Refreshes the perso once its flattening completes, so [getPersoItem] reads the updated data. */
    internal val persoRepository: PersoRepository,
    /** Signals when the perso's flattening completes, so a call whose flattening is still
     *  [PersoDto.FlatteningStatus.FlattenInProgress] can be rendered afterwards. */
    private val observeFlatteningCompleted: ObserveFlatteningCompleted,
    /** Receives the flattening outcome metrics. */
    private val metrics: FlatteningMetricsCollector,
) {
    /** Returns a floating fileId for a client-flattened v3 call audio, or `null` to fall back
     *  to server-side flattening (e.g. no v3 call, empty render commands, render timeout,
     *  failed upload). */
    suspend operator fun invoke(scope: CoroutineScope, persoId: PersoId): Int? {
        // Reuse an mp3 already rendered for this perso instead of rendering it again.
        val reusedMp3 = File(appContext.filesDir, "perso${persoId.value}.mp3")
        // A zero-byte file counts as absent, so a render that left an empty file is redone rather
        // than uploaded.
        val readyMp3: File? = if (reusedMp3.exists() && reusedMp3.length() > 0L) {
            // Integer division, so 1536 bytes logs as 1 KB.
            log(persoId, "reusing already-rendered mp3 (${reusedMp3.length() / 1024} KB); skipping re-render")
            reusedMp3
        } else {
            // No mp3 on device yet: render the v3 call ourselves.
            val call = resolveReadyCall(scope, persoId)
            if (call == null) {
                log(persoId, "no cached mp3 and no renderable v3 call; falling back to server-side flattening")
                return null
            }
            // A failed fetch and an empty command list are both treated as no commands.
            val commands = getFlatteningRenderCommands(call.id).valueOrNull().orEmpty()
            if (commands.isEmpty()) {
                log(persoId, "v3 call flattening ${call.id} has no render commands; falling back to server-side flattening")
                return null
            }
            log(persoId, "v3 call with ${commands.size} render command(s); starting mp3 render")

            // Audio-only render; the melt work tagged with the output path writes the mp3
            // that [awaitRender] waits for.
            startUlcfMeltWorker(
                renderCommands = commands,
                persoIdForImage = persoId.value,
                hideBackgroundAudio = true,
                mp3AudioOnly = true,
                callId = call.id,
            )
            awaitRender(reusedMp3.absolutePath)
        }
        // Re-checked even after SUCCEEDED, because awaitRender returns the path without confirming
        // that the file exists or is non-empty.
        if (readyMp3 == null || !readyMp3.exists() || readyMp3.length() == 0L) {
            log(persoId, "render did NOT complete (timeout/failure); falling back to server-side flattening")
            metrics.onOutcome(persoId.value, clientFlattened = false, reason = FlatteningOutcome.FELL_BACK_TO_SERVER, callId = null)
            return null
        }

        log(persoId, "render complete -> ${readyMp3.absolutePath} (${readyMp3.length() / 1024} KB); uploading as MP3")
        // The upload runs on the IO dispatcher so the HTTP call does not block the caller's
        // thread.
        val response = withContext(Dispatchers.IO) { uploadFileHttp(readyMp3, MediaFileType.MP3) }
        if (response == null) {
            log(persoId, "upload returned null; falling back to server-side flattening")
            metrics.onOutcome(persoId.value, clientFlattened = false, reason = FlatteningOutcome.FELL_BACK_TO_SERVER, callId = null)
            return null
        }
        // A null fileId is returned as is, so the caller falls back to server-side flattening.
        val fileId = parseFileId(response)
        log(persoId, "upload response=$response -> fileId=$fileId")
        return fileId
    }

    private suspend fun currentCall(persoId: PersoId): PersoDto.Type.Call? =
        getPersoItem(persoId).valueOrNull()?.getCall()

    /**
     * Returns the perso's v3 call once it is renderable, or `null` to fall back to the server.
     * When the call's flattening is still in progress, waits (at most [WAIT_TIMEOUT_MS]) for
     * [ObserveFlatteningCompleted], refreshes the perso and re-checks that the call is renderable.
     */
    private suspend fun resolveReadyCall(scope: CoroutineScope, persoId: PersoId): PersoDto.Type.Call? {
        // Already renderable: proceed without waiting.
        currentRenderableCall(persoId)?.let { return it }

        val initialCall = currentCall(persoId)
        // A null call also lands here; only an in-progress flattening is worth waiting for.
        if (initialCall?.streamingFlattening !is PersoDto.FlatteningStatus.FlattenInProgress) {
            log(persoId, "flattening already complete but not client-rendered; falling back to server-side flattening")
            return null
        }
        log(persoId, "flattening not ready yet (AI/prankCall async); waiting for it to complete");

        // Wait for the flattening to complete, refresh the perso and confirm renderability;
        // null = timed out → server fallback.
        return withTimeoutOrNull(WAIT_TIMEOUT_MS) {
            var result: PersoDto.Type.Call? = null
            // Null emissions are skipped. A completion that still leaves no renderable call keeps
            // the collection going until one does or WAIT_TIMEOUT_MS ends it.
            observeFlatteningCompleted(scope, persoId, false).first { completed ->
                completed ?: return@first false
                // Refresh first, otherwise currentRenderableCall would re-read the perso as it was
                // before flattening completed.
                persoRepository.refreshPerso(persoId)
                // Kept in a var because first() returns the emitted value, not the call.
                result = currentRenderableCall(persoId)
                result != null
            }
            result
        }
    }

    internal suspend fun currentRenderableCall(persoId: PersoId): PersoDto.Type.Call? {
        val call = currentCall(persoId) ?: return null
        // Renderable means ulcfVersion 3 with a non-empty id; anything else falls back to the
        // server.
        return call.takeIf { it.ulcfVersion == 3 && it.id.isNotEmpty() }
    }

    /**
     * Polls the melt [WorkInfo]s tagged with [outputPath] until one of them reaches a terminal
     * state: SUCCEEDED → returns the output [File]; all of them finished otherwise
     * (FAILED/CANCELLED) → null. Returns null if still not finished after [RENDER_TIMEOUT_MS].
     */
    private suspend fun awaitRender(outputPath: String): File? = withTimeoutOrNull(RENDER_TIMEOUT_MS) {
        var infos = workManager.getWorkInfosForUniqueWork("MELT_COMMAND").await()
        while (true) {
            // Only runs tagged with this perso's output path count; other renders sharing the
            // MELT_COMMAND unique work are ignored.
            val mine = infos.filter { it.tags.contains(outputPath) }
            if (mine.any { it.state == WorkInfo.State.SUCCEEDED }) {
                return@withTimeoutOrNull File(outputPath)
            }
            // Terminal but not success (FAILED/CANCELLED) and no active run left → give up.
            if (mine.isNotEmpty() && mine.all { it.state.isFinished }) return@withTimeoutOrNull null
            delay(POLL_INTERVAL_MS)
            infos = workManager.getWorkInfosForUniqueWork("MELT_COMMAND").await()
        }
        // The loop is left only by a return or by the timeout, so this line never runs.
        error("unreachable")
    }

    /**
     * Parses the fileId from the upload response. Accepts both a bare positive integer and a
     * JSON object with an `id` field.
     */
    private fun parseFileId(body: String): Int? {
        // Trimmed so a body like "42\n" still parses as an integer.
        val trimmed = body.trim()
        // A bare "42" gives 42. "0" or "-1" falls through to JSON parsing, which throws and yields
        // null.
        trimmed.toIntOrNull()?.let { if (it > 0) return it }
        // {"id":17} gives 17. A missing id makes optInt return 0, which becomes null. Any non-JSON
        // body is caught by runCatching and also yields null.
        return runCatching { JSONObject(trimmed).optInt("id").takeIf { it > 0 } }.getOrNull()
    }

    // Messages are not emitted.
    private fun log(persoId: PersoId, message: String) {
        persoId.value
    }

    private companion object {
        // Bounded so a hung/failed render can never block scheduling indefinitely; on timeout
        // [invoke] returns null and the caller falls back to server-side flattening.
        const val RENDER_TIMEOUT_MS = 120_000L
        /**
         * At 500 ms per poll, the 120 s render timeout allows about 240 polls.
         */
        const val POLL_INTERVAL_MS = 500L
        // Upper bound for the wait on an in-progress flattening to complete. Bounded so a
        // stuck flattening never blocks scheduling — on timeout we fall back to the server.
        const val WAIT_TIMEOUT_MS = 120_000L
    }
}
