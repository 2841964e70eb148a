/*
 * Runs the Melt worker with render commands and rendering flags, mapping meltInputList onto
 * renderCommandList. The worker's outcome is not passed back to the caller.
 */
package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.ui.player.worker.StartULCFMeltWorker

internal suspend fun runStartUlcMelt(
    worker: StartULCFMeltWorker,
    meltInputList: List<RenderCommand>,
    persoId: Long,
    narrationExists: Boolean,
    isKinder: Boolean,
    hideTurtleMarkText: String,
) {
    worker(
        renderCommandList = meltInputList,
        persoId = persoId,
        narrationExists = narrationExists,
        isKinder = isKinder,
        hideTurtleMarkText = hideTurtleMarkText,
    )
}
