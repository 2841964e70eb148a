/*
 * Runs the Melt worker in download mode and returns its Boolean result. It forwards persoName as
 * downloadedMelt and meltFilename as hideTurtleMarkText.
 */
package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.ui.player.worker.StartULCFMeltWorker

internal suspend fun runStartUlcMeltDownload(
    worker: StartULCFMeltWorker,
    renderCommandList: List<RenderCommand>,
    persoId: Long,
    persoName: String,
    meltFilename: String,
): Boolean =
    worker(
        renderCommandList = renderCommandList,
        persoId = persoId,
        isDownload = true,
        downloadedMelt = persoName,
        hideTurtleMarkText = meltFilename,
    )
