/*
 * Holds composable lambdas as fields of a single object, so each is built once: an empty content
 * block, a back-arrow icon, and a rendering of ChpBedtimeStoryCallScreen with a default state and
 * no-op callbacks.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.ChpBedtimeCallViewState

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsChpBedtimeStoryCallScreenKt {
    /**
     * JvmField exposes each lambda as a plain static field with no getter.
     */
    @JvmField
    val lambda1569356872: @Composable () -> Unit =
        @Composable {
        }

    @JvmField
    val lambda1936346344: @Composable () -> Unit =
        @Composable {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }

    @JvmField
    val lambda_747645943: @Composable () -> Unit =
        @Composable {
            ChpBedtimeStoryCallScreen(
                viewState = ChpBedtimeCallViewState(),
                onNavigateUp = {},
                onNavigateToScenario1 = {},
                onNavigateToScenario2 = {},
                onNavigateToHowItWorks = {},
            )
        }
}
