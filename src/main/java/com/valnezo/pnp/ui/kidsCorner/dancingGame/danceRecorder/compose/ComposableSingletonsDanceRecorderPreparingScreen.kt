/*
 * Holds preview content for the preparing screen as reusable composable lambdas. One shows it
 * still downloading with empty text, one shows the export finished with a progress label, and a
 * row lambda shows the cancel label.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

@Suppress("ktlint", "detekt")
internal object ComposableSingletonsDanceRecorderPreparingScreen {

  @JvmField
  val `lambda1188221465`: @Composable () -> Unit =
      @Composable {
        // The empty string is passed by position, so it binds to whatever the screen's third
        // parameter is.
        DanceRecorderPreparingScreen(
            completedExport = false,
            isDownloading = true,
            "",
            onDownloadClick = {}
        )
      }

  @JvmField
  val `lambda1491772663`: @Composable RowScope.() -> Unit =
      @Composable {
        Text(text = stringResource(R.string.general_cancel_lbl))
      }

  @JvmField
  val `lambda1775686352`: @Composable () -> Unit =
      @Composable {
        DanceRecorderPreparingScreen(
            completedExport = true,
            isDownloading = false,
            "Downloading 45",
            onDownloadClick = {}
        )
      }
}
