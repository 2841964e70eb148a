/*
 * Keeps one composable lambda, created once in a singleton object and then reused, that draws the
 * ic_close drawable tinted white with no content description.
 */
package com.valnezo.pnp.ui.store.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.valnezo.pnp.R

internal object ComposableSingletonsTrialOverDialogView {
    // White close icon shown in the trial-over dialog.
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = Color.White
        )
    }
}
