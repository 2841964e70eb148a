package com.valnezo.pnp.ui.player.worker

import com.natpryce.Success
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.network.flattening.FlattenPersoItem

/**
 * Asks the server to render when the device cannot, through [FlattenPersoItem]. Returns whether
 * the server accepted the request.
 */
internal class FallBackToServerRender(
    private val flattenPersoItem: FlattenPersoItem,
) {
    suspend operator fun invoke(persoId: PersoId, isDownload: Boolean, reason: String): Boolean {
        // Converted video is requested only for a download, and non-video flattening is always
        // forced.
        val result = flattenPersoItem(
            persoId = persoId,
            withConvertedVideo = isDownload,
            forceNonVideoFlattening = true,
        )
        // Any result other than Success counts as refused.
        return result is Success
    }

    private companion object {
        const val TAG = "ulcf-route"
    }
}
