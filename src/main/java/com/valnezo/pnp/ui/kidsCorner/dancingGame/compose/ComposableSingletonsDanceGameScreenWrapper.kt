/*
 * Supplies the text parts of a delete-confirmation prompt for dance videos: a warning message and
 * the labels for its two buttons.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

object `ComposableSingletons$DanceGameScreenWrapperKt` {
  /**
   * The RowScope receiver matches the content slot that Material3 buttons take.
   */
  internal val `lambda$-1554683835`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.general_no_lbl),
    )
  }

  internal val `lambda$-1907340349`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.item_yes_delete_lbl),
    )
  }

  internal val `lambda$1917041674`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.video_delete_warning_txt),
    )
  }
}
