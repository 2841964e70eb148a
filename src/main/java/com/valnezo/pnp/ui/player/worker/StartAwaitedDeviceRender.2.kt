package com.valnezo.pnp.ui.player.worker

import androidx.work.WorkInfo
import com.valnezo.pnp.PersoId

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
