/*
 * Renders KinderRecipientCountSelection with continue and back callbacks that do nothing.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.Composable

val kinderRecipientCountSelectionLambda: @Composable () -> Unit = {
    KinderRecipientCountSelection(
        onContinueClicked = {},
        onBackClicked = {},
    )
}
