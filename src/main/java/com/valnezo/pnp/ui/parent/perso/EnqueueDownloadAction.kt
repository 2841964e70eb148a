/*
 * Enqueues the prepared request and stores the returned id on the fragment.
 */
package com.valnezo.pnp.ui.parent.perso

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EnqueueDownloadAction(private val prepare: PrepareDownloadAction) {
  suspend fun run() {
    try {
      // If enqueue throws, downloadId keeps its old value and the fragment shows its error
      // instead.
      prepare.fragment.downloadId = prepare.downloadManager.enqueue(prepare.request)
    } catch (ex: Exception) {
      // The error is shown on the main thread
      withContext(Dispatchers.Main) { ShowDownloadErrorAction(prepare.fragment).run() }
    }
  }
}
