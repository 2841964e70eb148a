/*
 * Listens for path A download statuses from the fragment's download delegate, which must be a
 * MultiWayDownloadDelegate, and suspends while a DownloadStatusCollector handles each status.
 */
package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.download.MultiWayDownloadDelegate

suspend fun VideoPlayerFragment.collectPathADownloads(
    urls: PersoDto.Type.MultiVideo.MultiVideoDownloads,
    title: ProductTitle
) {
    val delegate = downloadDelegate.value as MultiWayDownloadDelegate
    delegate
        .observePathADownloadStatus()
        .collect(DownloadStatusCollector(this, urls, title))
}
