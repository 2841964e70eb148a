/*
 * Defines composable text lambdas for dialog titles and buttons, each showing one string resource.
 * Those with a RowScope receiver fit a Button's content slot, while the plain ones fit slots that
 * take an ordinary composable, such as a dialog title or body.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

internal val okButtonLabel: @Composable RowScope.() -> Unit = {
  Text(stringResource(android.R.string.ok))
}

internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
  Text(stringResource(android.R.string.cancel))
}

internal val quitAlertButtonText: @Composable () -> Unit = {
  Text(stringResource(R.string.form_quit_alert_btn))
}

internal val quitLabelText: @Composable () -> Unit = {
  Text(stringResource(R.string.form_quit_lbl))
}

internal val purchaseConfirmTitleLabel: @Composable RowScope.() -> Unit = {
  Text(stringResource(R.string.purchaseone_confirm_tle))
}

internal val reactionConfirmButtonLabel: @Composable RowScope.() -> Unit = {
  Text(stringResource(R.string.reaction_recorder_confirmation_btn2))
}

/**
 * Same string as purchaseConfirmTitleLabel, but without the RowScope receiver, so it fits a slot
 * that takes a plain composable.
 */
internal val purchaseConfirmTitleText: @Composable () -> Unit = {
  Text(stringResource(R.string.purchaseone_confirm_tle))
}

/**
 * Shows the same platform OK string as okButtonLabel.
 */
internal val confirmButtonLabel: @Composable RowScope.() -> Unit = {
  Text(stringResource(android.R.string.ok))
}

internal val generalErrorText: @Composable () -> Unit = {
  Text(stringResource(R.string.error_general_lbl))
}
