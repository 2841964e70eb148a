/*
 * Tracks a video download that runs in two parts and drives the player fragment's progress
 * display. Part A's progress fills 0 to 50 and part B's fills 50 to 100. When part A completes,
 * part B is started through the fragment's download delegate, and a second collector is launched
 * for part B's status. A failure of either part hides the progress layout, calls
 * setDownloadButtonToInvisible(false) and shows an error.
 */
package com.valnezo.pnp.ui.player

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.ui.helpers.showError

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DownloadProgressCollector(
        private val fragment: VideoPlayerFragment,
        private val urls: PersoDto.Type.MultiVideo.MultiVideoDownloads,
        private val title: ProductTitle?
) : FlowCollector<ObserveDownload.Status> {

    override suspend fun emit(status: ObserveDownload.Status) {
        with(fragment) {
            // Part A's percentage is halved, so 80% shows as 40.
            renderProgressDownload(status.getProgressInt() / 2)
            if (status is ObserveDownload.Status.Failed) {
                binding.downloadProgressLayout.visibility = View.GONE
                setDownloadButtonToInvisible(false)
                showError()
            }
            // Statuses other than Completed stop here, and each Completed status starts part B.
            if (status !is ObserveDownload.Status.Completed) return
            // first part complete : start second part
            downloadDelegate.value.downloadPathB(
                    urls.pathB.value,
                    title
            )
            // The collector is tied to the view lifecycle, so it is cancelled with the view, and
            // emit returns without waiting for part B.
            viewLifecycleOwner.lifecycleScope.launch {
                downloadDelegate.value.observePathBDownloadStatus()
                        .collect { status ->
                            renderProgressDownload(status.getProgressInt() / 2 + 50)
                            // Part B's completion or failure hides the progress layout; a
                            // failure also shows an error.
                            if (status is ObserveDownload.Status.Completed || status is ObserveDownload.Status.Failed) {
                                binding.downloadProgressLayout.visibility = View.GONE
                                setDownloadButtonToInvisible(false)
                            }
                            if (status is ObserveDownload.Status.Failed) showError()
                        }
            }
        }
    }
}
