/*
 * Keeps Compose content lambdas as object fields, built once on first use and reused: consent
 * label text, two button labels, and a preview of FireBaseConsentView.
 */
package com.valnezo.pnp.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

object ComposableSingletonsFireBaseConsentViewKt {
  /**
   * The AnimatedVisibilityScope receiver means this can only run as AnimatedVisibility content.
   */
  val consentTextLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
      text = stringResource(R.string.android_consent_5_lbl),
      modifier = Modifier.padding(start = 56.dp),
      style = MaterialTheme.typography.bodyMedium,
    )
  }

  /**
   * RowScope receiver matches a button's content slot.
   */
  val consentButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.android_consent_btn))
  }

  val doNotConsentButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.android_consent_doNotConsent_btn))
  }

  /**
   * Both callbacks are empty lambdas, so preview actions do nothing.
   */
  val previewLambda: @Composable () -> Unit = {
    FireBaseConsentView({}, {})
  }
}
