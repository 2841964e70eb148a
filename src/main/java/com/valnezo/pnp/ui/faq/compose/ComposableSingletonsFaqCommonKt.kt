/*
 * Holds two shared pieces of FAQ chrome as composable lambdas: a Help Center heading and a back
 * arrow icon. Both are tinted with the theme's strong text colour, and each is created once under
 * its own key.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.valnezo.pnp.ui.themes.PnpThemeExtended

/** Composable lambdas of the shared FAQ components, created once and shared. */
object `ComposableSingletons$FaqCommonKt` {
    internal val `lambda$-997455062` = composableLambdaInstance(
        -997455062,
        false
    ) @Composable {
        Text(
            text = "Help Center",
            color = PnpThemeExtended.colors.textStrong,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    internal val `lambda$1411636874` = composableLambdaInstance(
        1411636874,
        false
    ) @Composable {
        // The auto-mirrored arrow flips direction in right-to-left layouts. Unlike the decorative
        // icons elsewhere, it has a "Back" content description, so accessibility services announce
        // it.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = PnpThemeExtended.colors.textStrong
        )
    }
}
