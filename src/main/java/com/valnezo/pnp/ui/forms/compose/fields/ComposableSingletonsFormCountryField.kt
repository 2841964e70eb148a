/*
 * Holds five small composable blocks as object values, so each is created once: a cancel label for
 * a row, a down-arrow icon, a country-selection label, a search icon and a search label. They read
 * only string resources and built-in icons.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal object `ComposableSingletons$FormCountryFieldKt` {

  internal val `lambda$_1258751565`: @Composable RowScope.() -> Unit = {
          Text(text = stringResource(R.string.general_cancel_lbl))
  }

  /**
   * A null contentDescription leaves the arrow out of accessibility announcements, so it acts only
   * as a visual marker.
   */
  internal val `lambda$1943064810`: @Composable () -> Unit = {
    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
  }

  internal val `lambda$1041301132`: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.call_info_select_country_lbl))
  }

  internal val `lambda$_1892873059`: @Composable () -> Unit = {
    Icon(Icons.Default.Search, contentDescription = null)
  }

  internal val `lambda$_661580516`: @Composable () -> Unit = {
          Text(text = stringResource(R.string.form_pronunciation_search_btn))
  }
}
