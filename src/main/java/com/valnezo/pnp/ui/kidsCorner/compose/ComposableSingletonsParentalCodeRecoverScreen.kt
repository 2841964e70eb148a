/*
 * Holds one stored composable showing a single string resource as Text, created once and reused
 * wherever it is read.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal object `ComposableSingletons$ParentalCodeRecoverScreenKt` {

  internal val `lambda$-689870471`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.parent_choose_code_lbl),
    )
  }
}
