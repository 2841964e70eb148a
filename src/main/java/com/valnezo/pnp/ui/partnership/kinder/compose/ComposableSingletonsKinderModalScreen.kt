/*
 * A single stored close icon for a modal screen, drawn from a drawable and tinted white. Its null
 * description marks it as decorative.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.valnezo.pnp.R

object ComposableSingletonsKinderModalScreenKt {
  internal val closeIcon: @Composable (() -> Unit) = @Composable {
    Icon(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = null,
      tint = Color.White
    )
  }
}
