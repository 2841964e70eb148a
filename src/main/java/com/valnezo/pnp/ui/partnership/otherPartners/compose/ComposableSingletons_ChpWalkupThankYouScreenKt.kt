/*
 * Holds composable lambdas as singleton values: a button label that shows the localized walk-up
 * thank-you call-to-action string, and a preview of the thank-you screen.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

internal object ComposableSingletons_ChpWalkupThankYouScreenKt {
  /**
   * The RowScope receiver matches the content slot type that Material3 buttons take.
   */
  internal val ButtonText: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.chp_walkup_thankyou_cta_lbl))
  }

  // Preview content with a sample phone number and no-op callbacks.
  internal val ThankYouScreen: @Composable () -> Unit = {
    ChpWalkupThankYouScreen("+1 555-123-4567", {}, {})
  }
}
