/*
 * Holds the fragment, DownloadManager and request that EnqueueDownloadAction reads. run switches
 * to Dispatchers.IO before enqueueing, so callers need not leave the main thread.
 */
package com.valnezo.pnp.ui.parent.perso

import android.app.DownloadManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrepareDownloadAction(
  val fragment: VideoPlayerFragment,
  val downloadManager: DownloadManager,
  val request: DownloadManager.Request
) {
  suspend fun run() = withContext(Dispatchers.IO) { EnqueueDownloadAction(this@PrepareDownloadAction).run() }
}
