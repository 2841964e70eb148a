/*
 * Supplies a cancel label from the app's general cancel string; the RowScope receiver lets it
 * serve as a Button's content.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal val generalCancelLabel: @Composable RowScope.() -> Unit = {
  Text(stringResource(R.string.general_cancel_lbl))
}
