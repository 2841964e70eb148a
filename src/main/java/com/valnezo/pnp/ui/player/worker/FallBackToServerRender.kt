package com.valnezo.pnp.ui.player.worker

import com.natpryce.Success
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.network.flattening.FlattenPersoItem

/**
 * Asks the server to render when the device cannot, through [FlattenPersoItem]. Returns whether
 * the server accepted the request.
 */
class FallBackToServerRender(
    private val flattenPersoItem: FlattenPersoItem,
) {
    suspend operator fun invoke(persoId: PersoId, isDownload: Boolean, reason: String): Boolean {
        // A download asks for the download flattening.
        val result = flattenPersoItem(
            persoId = persoId,
            isDownloading = isDownload,
        )
        // Any result other than Success counts as refused.
        return result is Success
    }

    private companion object {
        const val TAG = "ulcf-route"
    }
}
