/*
 * Private value type pairing a vector icon with a string resource id.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

private data class RetentionBenefit(
val icon: ImageVector,
@StringRes val textRes: Int,
)
