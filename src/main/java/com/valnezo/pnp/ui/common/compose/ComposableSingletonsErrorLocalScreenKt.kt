/*
 * Holds a stable preview lambda that shows ErrorLocalScreen with sample text and a no-op retry.
 */
package com.valnezo.pnp.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
val errorLocalScreenPreviewContent: @Composable() () -> Unit = {
  ErrorLocalScreen(message = "Oopsies! An error occurred. Please try again later", retryButtonText =
      "Retry", onRetryClick = {},)}
