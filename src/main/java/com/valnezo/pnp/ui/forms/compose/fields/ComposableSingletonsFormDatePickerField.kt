/*
 * Keeps one composable as a fixed object value: a date-range icon with no content description, so
 * accessibility services skip it.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$FormDatePickerFieldKt` {

  internal val `lambda$1546926252`: @Composable () -> Unit = {
    Icon(Icons.Filled.DateRange, contentDescription = null)
  }
}
