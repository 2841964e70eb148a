/*
 * Keeps one button label as a single shared RowScope composable, so every use draws the
 * premium_noContentModal_btn text from string resources without building a new lambda.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

// Shared composable lambdas used by the disclaimer screen.
internal object `ComposableSingletons$DisclaimerScreenKt` {
    internal val `lambda$-898078834`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.premium_noContentModal_btn))
    }
}
