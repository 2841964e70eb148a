/*
 * Keeps ready-made composable lambdas as fields of one object, so each is built once and reused
 * rather than recreated on recomposition. They hold an ActivitiesScreen drawn from a default
 * ActivitiesViewState, an empty slot, a row with a text label, a row whose download icon and label
 * use the error color, and a back-arrow icon.
 */
package com.valnezo.pnp.ui.menu.activities.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.activities.ActivitiesViewState

@Suppress("TestFunctionName", "Unused")object `ComposableSingletons$ActivitiesScreenWrapperKt` {
  
  /**
   * All four callbacks do nothing, so this screen draws but ignores every user action.
   */
  internal val `lambda$116143080`: @Composable () -> Unit = {
    ActivitiesScreen(ActivitiesViewState(), {  }, { _, _ -> }, {  })
  }
  // Renders nothing.
  internal val `lambda$1051714455`: @Composable () -> Unit = {
  }
  /**
   * The RowScope receiver means this can only be called from row-shaped content.
   */
  internal val `lambda$1579105004`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.ai_getMyMagicPass_btn))
  }
  /**
   * The icon has no content description, so the label that follows is what accessibility services
   * read; 24 dp icon plus 4 dp gap sit before it.
   */
  internal val `lambda$1619968928`: @Composable RowScope.() -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_download_stroke), contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.error)
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = stringResource(R.string.general_download_lbl), color = MaterialTheme.colorScheme.error)
  }
  /**
   * No content description is set, so this icon is announced without a label.
   */
  internal val `lambda$_2142385097`: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
  }
}
