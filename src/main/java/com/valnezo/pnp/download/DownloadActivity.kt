/*
 * Starts a permanent pdf download of the given URL; fileName may be null, and the returned id is
 * discarded.
 */
package com.valnezo.pnp.download

import com.valnezo.pnp.data.download.StorageType

class DownloadActivity(private val startDownload: StartDownload) {

    operator fun invoke(url: String, fileName: String?) {
        startDownload(
            assetUrl = url,
            storageType = StorageType.PERMANENT,
            format = "pdf",
            fileName = fileName
        )
    }
}
