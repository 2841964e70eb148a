/*
 * Looks up the current status of one download by its id; ObserveDownload polls it.
 */
package com.valnezo.pnp.data.download

import com.valnezo.pnp.DownloadId

interface GetDownloadStatus {
    suspend operator fun invoke(id: DownloadId): ObserveDownload.Status
}
