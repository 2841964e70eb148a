/*
 * Holds two fixed composable values: a general error message and an OK label with a RowScope
 * receiver, so the label can fill a Row-based slot.
 */
package com.valnezo.pnp.ui.myCreations.email.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

internal object ComposableSingletonsShareByEmailScreenWrapperKt {
  val lambda_507317667: @Composable () -> Unit = {
    Text(text = stringResource(resId = R.string.error_general_lbl))
  }
  /**
   * Uses the platform's built-in OK string instead of an app resource.
   */
  val lambda_1777614986: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(resId = android.R.string.ok))
  }
}
