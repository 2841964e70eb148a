/*
 * Holds three composable blocks as object values created once. The first is a red, full-width
 * linear progress bar meant for an animated-visibility scope. The other two are row labels, one
 * plain and one red. Colours and text come from resources at composition time.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

internal object `ComposableSingletons$FormFirstNameFieldKt` {

  /**
   * No progress value is passed, so the bar runs in indeterminate mode, and the 8 dp vertical
   * padding separates it from its neighbours.
   */
  internal val `lambda$1874516300`: @Composable AnimatedVisibilityScope.() -> Unit = {
    LinearProgressIndicator(
      modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
      color = colorResource(id = R.color.pnpRed),
    )
  }

  internal val `lambda$_1431226910`: @Composable RowScope.() -> Unit = {
          Text(text = stringResource(R.string.connect_retry_lbl))
  }

  internal val `lambda$86574744`: @Composable RowScope.() -> Unit = {
          Text(
            text = stringResource(id = R.string.form_pronunciation_otheroption_btn),
            color = colorResource(id = R.color.pnpRed),
          )
  }
}
