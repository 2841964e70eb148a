/*
 * Starts local rendering for a perso, or hands it back to server rendering. CALL products are
 * skipped. Items whose ulcfVersion is not 3 run their single ffmpeg command. Version 3 items fetch
 * render commands by flatteningId and queue a streaming melt, with the audio and mp3 flags taken
 * from the product type. When the needed input is missing, the item goes to FallBackToServerRender
 * with a reason string.
 */
package com.valnezo.pnp.ui.player.worker

import com.natpryce.valueOrNull
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.isAudioMelt
import com.valnezo.pnp.isMp3Melt
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.network.flattening.GetFlatteningRenderCommands

class StartUlcfRender(
    private val getFlatteningRenderCommands: GetFlatteningRenderCommands,
    private val startMeltWorker: StartULCFMeltWorker,
    private val startFfmpegWorker: StartULCFFfmpegWorker,
    private val fallBackToServerRender: FallBackToServerRender,
) {
    suspend operator fun invoke(
        details: PersoDetails
    ) {
        // CALL products get neither a local render nor a server fallback.
        if (details.persoProductType == PersoProductType.CALL) return

        if (details.ulcfVersion != 3) {
            // A missing ffmpeg command falls back to server rendering.
            val ffmpegCommand = details.ffmpegCommand
            if (ffmpegCommand.isNullOrEmpty()) {
                fallBackToServerRender(details.persoId, false, "no ffmpeg command")
                return
            }
            startFfmpegWorker(ffmpegCommand, details.persoId.value)
            return
        }

        val flatteningId = details.flatteningId
        // A failed fetch becomes an empty list, so a fetch error and an empty result both reach
        // the same "no render commands" fallback.
        val renderCommands = getFlatteningRenderCommands(flatteningId).valueOrNull() ?: emptyList()

        if (renderCommands.isEmpty()) {
            fallBackToServerRender(details.persoId, false, "no render commands")
            return
        }

        // isDownload keeps its default of false, so this queues under MELT_COMMAND without
        // waiting. The returned Boolean is ignored.
        startMeltWorker(
            renderCommands,
            details.persoId.value,
            audioOnly = details.persoProductType.isAudioMelt(),
            mp3 = details.persoProductType.isMp3Melt(),
            flatteningId = flatteningId,
        )
    }

    companion object {
        private const val TAG = "StartUlcfRender"
    }
}
