/*
 * Holds two fixed composable row-content lambdas, each showing one string resource in a Text; as
 * properties of an object, each lambda is created once and shared by every caller.
 */
package com.valnezo.pnp.ui.myCreations.compose.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.valnezo.pnp.R

internal object ComposableSingletonsPremiumVideoUpSellScreen {
  val `lambda-1`: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.pass_get_one_video_lbl),
    )
  }

  /**
   * Same as `lambda-1` but centres the text, which shows when the label wraps over several lines.
   */
  val `lambda-2`: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.no_thx_shorter_free_lbl),
        textAlign = TextAlign.Center,
    )
  }
}
