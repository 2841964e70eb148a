/*
 * Holds two fixed label composables, each showing one string resource as Text; as object fields,
 * each is created once and the same instance is reused.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal object `ComposableSingletons$KidsAccessScreenKt` {

  /**
   * The RowScope receiver means this can only be invoked inside a Row-scoped content slot.
   */
  internal val `lambda$1943116832`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.signinup_settings_lbl),
    )
  }

  internal val `lambda$-909657769`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.parentalcode_new_lbl),
    )
  }
}
