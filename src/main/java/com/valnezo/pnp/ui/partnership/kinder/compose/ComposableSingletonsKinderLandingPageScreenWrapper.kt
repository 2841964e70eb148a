/*
 * Text-only lambdas for a landing screen's dialogs, each reading a string resource. The button
 * labels take a RowScope receiver to match button content slots. The titles are plain lambdas for
 * title slots. confirmButtonText and confirmTitle show the same string.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

object ComposableSingletonsKinderLandingPageScreenWrapperKt {
  internal val okButtonText: @Composable (RowScope.() -> Unit) = @Composable {
    // Uses the platform's own OK string, so the label comes from the system rather than app
    // resources.
    Text(text = stringResource(android.R.string.ok))
  }

  internal val errorTitle: @Composable (() -> Unit) = @Composable {
    Text(text = stringResource(R.string.error_general_lbl))
  }

  internal val confirmButtonText: @Composable (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(R.string.purchaseone_confirm_tle))
  }

  internal val secondConfirmationButtonText: @Composable (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(R.string.reaction_recorder_confirmation_btn2))
  }

  internal val confirmTitle: @Composable (() -> Unit) = @Composable {
    Text(text = stringResource(R.string.purchaseone_confirm_tle))
  }
}
