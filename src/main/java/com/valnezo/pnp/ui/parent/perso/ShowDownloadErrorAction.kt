/*
 * Suspending wrapper that shows the fragment's error through the showError extension.
 */
package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.ui.showError

internal class ShowDownloadErrorAction(private val fragment: VideoPlayerFragment) {
  suspend fun run() {
    fragment.showError()
  }
}
