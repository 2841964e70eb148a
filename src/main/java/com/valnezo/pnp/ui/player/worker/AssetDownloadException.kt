package com.valnezo.pnp.ui.player.worker

import java.io.IOException

/**
 * Thrown when an asset download fails; a [code] of -1 means no response
 * was received (transport error), otherwise it is the response code.
 */
class AssetDownloadException(val url: String, val code: Int) :
    IOException(
        "download failed (${if (code == -1) "transport error" else "$code"}) for $url",
    )
