/*
 * Turns each Unit from the download-error flow into a long error toast, then navigates up and
 * leaves the preparing screen.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.compose

import android.content.Context
import android.widget.Toast
import com.valnezo.pnp.R
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadErrorCollector(
    private val context: Context,
    private val navigationCallbacks: DanceRecorderPreparingNavigationCallbacks
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Toast.makeText(context, R.string.download_error_txt, Toast.LENGTH_LONG).show()
        // Runs again on every later emission, so each error shows another toast and navigates up
        // again.
        navigationCallbacks.onNavigateUp()
    }
}
