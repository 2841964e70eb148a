package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Object that stores composable lambdas used in `HowItWorksScreen` and their static references.
 *
 * Not intended for usage in typical application code.
 */
internal object ComposableSingletonsHowItWorksScreenKt {
    // A single "how it works" item on the screen background, padded by 24dp.
    val howItWorksItemSample: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(BackgroundColor)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The text and the null first argument are fixed here, so this item never reflects
            // loaded state.
            HowItWorksItemView(
                null,
                "Personalize and review your call from Santa",
                "In just a few clicks, enter the child's name and details to personalize the phone call.",
            )
        }
    }
}
