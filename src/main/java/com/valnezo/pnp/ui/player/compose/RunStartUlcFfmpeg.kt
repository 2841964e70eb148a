/*
 * Suspends while the FFmpeg worker runs on the given strings and perso id.
 */
package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.ui.player.worker.StartULCFFfmpegWorker

internal suspend fun runStartUlcFfmpeg(
    worker: StartULCFFfmpegWorker,
    singleElementList: List<String>,
    persoId: Long,
) {
    worker(singleElementList, persoId)
}
