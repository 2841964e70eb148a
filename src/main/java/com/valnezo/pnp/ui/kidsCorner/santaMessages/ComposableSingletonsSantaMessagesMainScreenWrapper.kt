/*
 * Declares composable lambdas as fields of a singleton object, so each lambda instance is built
 * once when the object is initialised, not on every call. They supply a title text, a tinted
 * back-arrow icon, an OK label, a general error label and two spacers.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

object `ComposableSingletons$SantaMessagesMainScreenWrapperKt` {
  internal val `lambda$-1868054266`: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.tab_premium_tle))
  }

  /**
   * A null contentDescription gives accessibility services nothing to announce for this icon; the
   * tint comes from the theme's colorPrimary attribute.
   */
  internal val `lambda$-1801254490`: @Composable () -> Unit = @Composable {
    Icon(
      Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = null,
      tint = getColorFromAttribute(R.attr.colorPrimary)
    )
  }

  /**
   * The RowScope receiver means this content can only be invoked inside a row-scoped slot.
   */
  internal val `lambda$-1794686879`: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(android.R.string.ok))
  }

  internal val `lambda$1129053498`: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.error_general_lbl))
  }

  /**
   * This spacer and the next are identical, sized by margin_mid; their LazyItemScope receiver
   * makes them lazy list item content.
   */
  internal val `lambda$1281663467`: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))
  }

  internal val `lambda$1368055202`: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))
  }
}
