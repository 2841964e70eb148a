package com.valnezo.pnp.ui.store.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R

/**
 * Lambdas are built once and shared; trialOverContent passes a fixed image URL and two empty
 * callbacks, so clicking does nothing.
 */
internal object ComposableSingletonsTrialOverScreen {
    // White close icon shown on the trial-over screen.
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = Color.White
        )
    }

    // Sample trial-over content with a fixed image and no-op callbacks.
    val trialOverContent: @Composable () -> Unit = {
        TrialOverContent(
            ImageUrl("https://assets.example/default/preview.jpg"),
            {},
            {}
        )
    }
}
