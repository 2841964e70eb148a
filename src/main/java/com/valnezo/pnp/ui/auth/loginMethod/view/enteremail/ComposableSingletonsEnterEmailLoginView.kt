/*
 * Holds one shared composable lambda that draws the filled mail-outline icon, tinted from the
 * text_weaker theme attribute, with no content description.
 */
package com.valnezo.pnp.ui.auth.loginMethod.view.enteremail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object `ComposableSingletons$EnterEmailLoginViewKt` {
  /**
   * Kept as a property, so every caller reuses this one lambda instance.
   */
  internal val `lambda$-1877972538`: @Composable (() -> Unit) = @Composable {
    Icon(
        imageVector = Icons.Default.MailOutline,
        contentDescription = null,
        tint = getColorFromAttribute(R.attr.text_weaker)
    )
  }
}
