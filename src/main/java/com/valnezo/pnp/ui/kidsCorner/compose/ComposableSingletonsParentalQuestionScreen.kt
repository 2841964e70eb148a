/*
 * Holds three fixed label composables, each showing one string resource as Text; as object fields,
 * each is created once and shared by every caller.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal object `ComposableSingletons$ParentalQuestionScreenKt` {

  internal val `lambda$1279560532`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.parent_code_math_lbl),
    )
  }

  /**
   * Unlike the first label, this one and the next need a RowScope receiver, so they only fit
   * Row-scoped slots.
   */
  internal val `lambda$-546176165`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.general_cancel_lbl),
    )
  }

  internal val `lambda$-1365646766`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.general_save_lbl),
    )
  }
}
