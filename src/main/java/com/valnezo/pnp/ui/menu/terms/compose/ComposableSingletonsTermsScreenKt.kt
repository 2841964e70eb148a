/*
 * Holds reusable composable lambdas: an empty body, a back-arrow icon, and a preview of
 * TermsScreen whose two callbacks do nothing.
 */
package com.valnezo.pnp.ui.menu.terms.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsTermsScreenKt {
  val emptyContent: @Composable () -> Unit = {
  }

  /**
   * The null content description means screen readers announce nothing for the icon itself.
   */
  val navigateUpIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
  }

  // Terms screen with no-op callbacks
  val termsScreenPreview: @Composable () -> Unit = {
    TermsScreen({}, {})
  }
}
