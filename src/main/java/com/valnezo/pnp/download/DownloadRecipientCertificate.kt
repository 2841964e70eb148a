/*
 * Starts a permanent png download of a full image URL and discards the returned id, so the
 * download cannot be observed or cancelled from here.
 */
package com.valnezo.pnp.download

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.data.download.StorageType

class DownloadRecipientCertificate(private val startDownload: StartDownload) {

    operator fun invoke(url: ImageUrl.Full) {
        startDownload(
            assetUrl = url.value,
            storageType = StorageType.PERMANENT,
            format = "png"
        )
    }

}
