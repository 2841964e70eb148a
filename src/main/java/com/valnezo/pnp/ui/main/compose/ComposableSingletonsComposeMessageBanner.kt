/*
 * Holds one shared composable lambda that draws a white close icon with no content description, so
 * callers reuse one instance.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsComposeMessageBanner {
    internal val closeIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.Close, null, tint = Color.White)
    }
}
