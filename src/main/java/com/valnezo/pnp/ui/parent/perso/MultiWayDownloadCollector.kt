package com.valnezo.pnp.ui.parent.perso

import androidx.lifecycle.lifecycleScope

import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.download.MultiWayDownloadDelegate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects path A progress and maps it to the first half of the bar.
 */
internal class MultiWayDownloadCollector(
  val fragment: VideoPlayerFragment,
  val urls: VideoPlayerUrls,
  val title: String
) : FlowCollector<ObserveDownload.Status> {
  /**
   * Integer halving: 99 renders as 49 and 100 as 50.
   */
  override suspend fun emit(status: ObserveDownload.Status) {
    // First part fills the progress from 0 to 50
    fragment.renderProgressDownload(status.progressInt / 2)
    if (status is ObserveDownload.Status.Completed) {
      // Launch a new flow to collect when the second part will be completed
      (fragment.downloadDelegate.value as MultiWayDownloadDelegate).downloadPathB(urls.pathB.value, title)
      // Path B collection is tied to the view lifecycle and stops when the view is destroyed.
      fragment.viewLifecycleOwner.lifecycleScope.launch {
        CollectPathBProgressAction(this@MultiWayDownloadCollector).run()
      }
    }
  }
}
