/*
 * Keeps one composable as an object value that shows the literal text "+1" rather than a string
 * resource.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$FormPhoneInputFieldKt` {

  internal val `lambda$1808835487`: @Composable () -> Unit = {
    Text(text = "+1")
  }
}
