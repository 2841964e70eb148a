/*
 * Shows the second half of a two-part download as the upper half of the fragment's progress bar.
 * When that part completes, it hides the progress layout and the download button.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.core.view.isVisible

import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.download.MultiWayDownloadDelegate

import kotlinx.coroutines.flow.collect

internal class CollectPathBProgressAction(private val collector: MultiWayDownloadCollector) {
  suspend fun run() {
    val flow = (collector.fragment.downloadDelegate.value as MultiWayDownloadDelegate)
      .observePathBDownloadStatus()
    // A progressInt of 40 maps to 50 + 40 / 2 = 70. Because of integer division, 99 maps to 99 and
    // only 100 reaches 100. The cast throws unless the delegate is a MultiWayDownloadDelegate.
    flow.collect { status ->
      // Second part fills the progress from 50 to 100
      collector.fragment.renderProgressDownload(50 + status.progressInt / 2)
      if (status is ObserveDownload.Status.Completed) {
        collector.fragment.binding.downloadProgressLayout.isVisible = false
        collector.fragment.setDownloadButtonVisibility(false)
      }
    }
  }
}
