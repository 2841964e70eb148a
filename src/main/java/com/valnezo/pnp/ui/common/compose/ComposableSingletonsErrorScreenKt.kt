/*
 * Holds stable composable lambdas: button content that shows the help-center label from string
 * resources, and two ErrorScreen previews, one retrying and one for maintenance.
 */
package com.valnezo.pnp.ui.common.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

@Stable
val helpCenterButtonContent: @Composable() RowScope.() -> Unit = {
  Text(text = stringResource(R.string.help_center_lbl))}

/**
 * The unnamed retry-label argument follows named ones, which Kotlin accepts only while each named
 * argument sits in its own declared position.
 */
@Stable
val retryingErrorScreenPreviewContent: @Composable() () -> Unit = {
  ErrorScreen(title = "Retrying...", message =
      "Something unexpected happened. Please try again later.", canRetry = true,
      canBecomeOffline = false, "Retry (04:30)", onRetry = {}, onCheckAppStatus = {},)}

@Stable
val maintenanceErrorScreenPreviewContent: @Composable() () -> Unit = {
  ErrorScreen(title = "Maintenance", message =
      "We are currently performing maintenance. Please try again later.", canRetry = false,
      canBecomeOffline = true, "Retry", onRetry = {}, onCheckAppStatus = {},)}
